package com.calrinia.ioslauncher.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import util.LocaleUtils;

/** Not a *Test class, so surefire skips it; RunApp runs it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScenario {
    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // as Android does when the process starts: the manifest's androidx.startup provider starts WorkManager and the process lifecycle
        Robolectric.setupContentProvider(InitializationProvider.class, ctx.getPackageName() + ".androidx-startup");
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) {
            System.out.println("no launcher activity is declared in the manifest yet: nothing to start");
            return;
        }
        // the first-run flow, screen by screen, to the main screen
        Intent intent = launch;
        for (int step = 0; intent != null && intent.getComponent() != null && step < 12; step++) {
            String name = intent.getComponent().getClassName();
            System.out.println((step == 0 ? "launcher activity: " : "next activity: ") + name);
            boolean last = name.equals(LocaleUtils.MAIN_SCREEN);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            String png = step == 0 ? System.getProperty("app.screenshot", "target/app-screenshot.png")
                    : last ? System.getProperty("app.screenshot.last", "target/app-screenshot-last.png") : null;
            intent = show(cls, intent, png, last);
            if (last) return;
        }
        throw new AssertionError("the flow did not reach " + LocaleUtils.MAIN_SCREEN);
    }

    /**
     * Starts the activity, prints its view tree, writes a screenshot (png not null); unless last, does
     * what a user does there and returns the intent it starts within 40 s, or null.
     */
    private static Intent show(Class<? extends Activity> cls, Intent intent, String png, boolean last) throws Exception {
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = c.get().getWindow().getDecorView();
            dump(root, "");
            if (png != null) screenshot(root, png);
            if (last) return null;
            for (int i = 0; i < 40 && shadowOf(c.get()).peekNextStartedActivity() == null; i++) {
                press(c.get());
                Thread.sleep(100); // the wallpaper page writes its file on a worker thread
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            return shadowOf(c.get()).getNextStartedActivity();
        }
    }

    /** The one click a screen waits for: the first language and done, the next buttons. */
    private static void press(Activity a) {
        switch (a.getClass().getSimpleName()) {
            case "StartLanguageActivity":
                RecyclerView list = a.findViewById(id(a, "recycler_view"));
                list.findViewHolderForAdapterPosition(0).itemView.performClick();
                a.findViewById(id(a, "done_btn")).performClick();
                break;
            case "StartPageActivity": // once a page
                a.findViewById(id(a, "start_page_next")).performClick();
                break;
            case "StartWallpaperActivity": // not again while it saves the wallpaper
                if (a.findViewById(id(a, "loading_view")).getVisibility() != View.VISIBLE) {
                    a.findViewById(id(a, "btn_next")).performClick();
                }
                break;
            default: // the splash and the loading screens move on by themselves
        }
    }

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    private static void screenshot(View root, String png) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void dump(View v, String indent) {
        String id = v.getId() != View.NO_ID && v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View v) {
        try {
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}

package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.calrinia.ioslauncher.util.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WallpaperLayoutTest {

    private static Bitmap shown(WallpaperLayout layout) {
        BitmapDrawable drawable = (BitmapDrawable) layout.wallpaperView.getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    @Test
    public void withoutWallpaperShowsTheBundledOneUnderADarkOverlay() {
        Context context = RuntimeEnvironment.getApplication();
        WallpaperLayout layout = new WallpaperLayout(context);
        Bitmap bitmap = shown(layout);
        assertNotNull(bitmap);
        assertEquals(90, bitmap.getWidth());
        assertEquals(160, bitmap.getHeight());
        assertEquals(2, layout.getChildCount());
        assertSame(layout.wallpaperView, layout.getChildAt(0));
        assertEquals(Color.parseColor("#70000000"), ((ColorDrawable) layout.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void stateWallPicksTheGalleryPathAndAnUnknownStateLeavesTheImageEmpty() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        SettingsHelper.getPrefs(context).edit().putString("wallpaper_gallery", file.getAbsolutePath()).putInt("state_wall", 4).commit();
        Bitmap bitmap = shown(new WallpaperLayout(context));
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());

        SettingsHelper.getPrefs(context).edit().putInt("state_wall", 5).commit();
        assertNull(shown(new WallpaperLayout(context)));
    }
}

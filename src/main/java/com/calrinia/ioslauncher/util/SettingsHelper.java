/*
 * Static helpers shared by the app's screens. Most read or write keys in the private preferences
 * file named sharedpreferences; others set view visibility, load images with Glide, attach click
 * debouncers and show dialog fragments. Writes use apply, so they land in memory at once and on
 * disk later. lastClickTime is the one timer that every GlobalDebouncedClickListener reads and
 * updates.
 */
package com.calrinia.ioslauncher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.model.ItemControl;
import com.calrinia.ioslauncher.screen.activity.ControlCenterScreen;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public abstract class SettingsHelper {
    /**
     * Milliseconds of the last click accepted by any GlobalDebouncedClickListener; 0 until the
     * first one.
     */
    public static long lastClickTime;

    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 8 is View.GONE, so the view also stops taking layout space.
        view.setVisibility(8);
    }

    public static final void show(View view) {
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    /**
     * Returns true only when scheduling is on and the current time lies inside the stored from/to
     * window, both bounds included.
     */
    public static boolean isScheduledNow(Context notificationService) {
        SharedPreferences prefs = getPrefs(notificationService);
        boolean inRange = false;
        if (!prefs.getBoolean("scheduled", false)) {
            return false;
        }
        // H:mm parses stored times such as 7:00 or 22:00 into an hour and a minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H:mm", Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            String string = getPrefs(notificationService).getString("time_from", "22:00");
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(simpleDateFormat.parse(string));
            // Only the hour (11, HOUR_OF_DAY) and minute (12) are copied onto today's date, so
            // both bounds start on the current day before the midnight check below.
            calendar.set(11, calendar2.get(11));
            calendar.set(12, calendar2.get(12));
            long timeInMillis = calendar.getTimeInMillis();
            String string2 = getPrefs(notificationService).getString("time_to", "07:00");
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTime(simpleDateFormat.parse(string2));
            calendar.set(11, calendar3.get(11));
            calendar.set(12, calendar3.get(12));
            // The same Calendar is reused, so it now holds the end time and the start lives only
            // in timeInMillis.
            long timeInMillis2 = calendar.getTimeInMillis();
            // A range that ends before it starts spans midnight.
            if (timeInMillis2 < timeInMillis) {
                // With 22:00 to 07:00: at 06:00 the start moves to yesterday 22:00 and the result
                // is true. At 23:30 the end moves to tomorrow 07:00, also true. At 12:00 the end
                // moves too, but 22:00 today is still ahead, so false.
                if (System.currentTimeMillis() <= timeInMillis2) {
                    timeInMillis -= 86400000;
                } else {
                    timeInMillis2 = calendar.getTimeInMillis() + 86400000;
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (timeInMillis <= currentTimeMillis && currentTimeMillis <= timeInMillis2) {
                inRange = true;
            }
            return inRange;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Reads the control list from arr_control. An empty string gives null, and a missing key or
     * the text null gives the default set. Anything else is parsed as JSON, and malformed JSON
     * throws Gson's exception to the caller.
     */
    public static ArrayList getControlItems(Context context) {
        ArrayList arrayList;
        String string = getPrefs(context).getString("arr_control", "null");
        if (string.isEmpty()) {
            return null;
        }
        if (string.equals("null")) {
            // The default set is these six ids in this order.
            arrayList = new ArrayList();
            arrayList.add(new ItemControl(2));
            arrayList.add(new ItemControl(3));
            arrayList.add(new ItemControl(4));
            arrayList.add(new ItemControl(7));
            arrayList.add(new ItemControl(8));
            arrayList.add(new ItemControl(9));
        } else {
            Gson gson = new Gson();
            TypeToken itemControlListType = new ItemControlListType();
            // The TypeToken subclass carries ArrayList<ItemControl>, so Gson builds ItemControl
            // elements rather than generic maps.
            arrayList = (ArrayList) gson.fromJson(string, itemControlListType);
        }
        return arrayList;
    }

    public static boolean isNightShift(Context context) {
        return getPrefs(context).getBoolean("night_shift", false);
    }

    public static int getVerticalPosition(Context context) {
        // Defaults to a fifth of the stored screen height: with height_s 2000 the position is 400,
        // and with no stored height it is 0.
        return getPrefs(context).getInt("position_with_vertical", getScreenSize(context)[1] / 5);
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("sharedpreferences", 0);
    }

    /**
     * Returns {width, height, color}. Width defaults to a third of the display width in pixels,
     * height to R.dimen.default_height, and color to white.
     */
    public static int[] getNotificationSize(Context context) {
        int[] size = new int[3];
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.default_height);
        size[0] = context.getSharedPreferences("sharedpreferences", 0).getInt("width_notification", context.getResources().getDisplayMetrics().widthPixels / 3);
        size[1] = context.getSharedPreferences("sharedpreferences", 0).getInt("height_notification", dimensionPixelSize);
        SharedPreferences sharedPreferences = context.getSharedPreferences("sharedpreferences", 0);
        size[2] = sharedPreferences.getInt("color_notification", ContextCompat.getColor(context, R.color.white));
        return size;
    }

    public static int[] getScreenSize(Context context) {
        // Returns {width_s, height_s, noti_s} as stored, each 0 until written.
        return new int[]{getPrefs(context).getInt("width_s", 0), context.getSharedPreferences("sharedpreferences", 0).getInt("height_s", 0), context.getSharedPreferences("sharedpreferences", 0).getInt("noti_s", 0)};
    }

    public static int getStatusBarHeight(Context context) {
        try {
            // The platform status_bar_height dimen is looked up by name. If it is absent the
            // result is 0, and the app's own dimen is used only when the lookup throws.
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            }
            return 0;
        } catch (Exception unused) {
            return context.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        }
    }

    public static String getWallpaperApi(Context context) {
        return getPrefs(context).getString("wallpaper_api", "");
    }

    public static String getWallpaperGallery(Context context) {
        return getPrefs(context).getString("wallpaper_gallery", "");
    }

    public static final void loadImageUrl(AppCompatImageView appCompatImageView, String url) {
        appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        try {
            // Disk caching is off, so each call fetches the URL again; any exception while
            // building or starting the request is dropped and the view keeps its current image.
            RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(appCompatImageView.getContext()).load(url).centerCrop().placeholder(R.drawable.defaultimage).apply(new RequestOptions().centerCrop().placeholder(R.drawable.defaultimage).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE));
            request.into(appCompatImageView);
        } catch (Exception unused) {
        }
    }

    public static final void loadImageFile(AppCompatImageView appCompatImageView, String path) {
        appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        try {
            // Glide.with(view) ties the request to the lifecycle of the view's fragment or
            // activity.
            RequestManager requestManager = com.bumptech.glide.Glide.with(appCompatImageView);
            // A null path becomes a null model instead of a File.
            File file = path != null ? new File(path) : null;
            RequestBuilder<Drawable> request = requestManager.as(Drawable.class).load(file).placeholder(R.drawable.defaultimage).centerCrop().apply(new RequestOptions().centerCrop().placeholder(R.drawable.defaultimage).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE));
            request.into(appCompatImageView);
        } catch (Exception unused) {
        }
    }

    public static void setControlCenterEnabled(Context context, boolean enabled) {
        getPrefs(context).edit().putBoolean("ena_control_center", enabled).apply();
    }

    public static void setScheduled(Context context, boolean scheduled) {
        getPrefs(context).edit().putBoolean("scheduled", scheduled).apply();
    }

    public static void setWallpaperCount(int count, Context context) {
        getPrefs(context).edit().putInt("wallpaper_ct", count).apply();
    }

    public static final void showDialogSafely(DialogFragment dialogFragment, FragmentManager manager, String tag) {
        // Skips the call when the fragment is already added or its state has been saved, since
        // show after onSaveInstanceState throws; any exception from show is dropped.
        if (!dialogFragment.isAdded() && !dialogFragment.isStateSaved()) {
            try {
                dialogFragment.show(manager, tag);
            } catch (Exception unused) {
            }
        }
    }

    public static void setDebouncedClick(View view, Function1 function1) {
        LongRef longRef = new LongRef();
        // A new LongRef per call gives each view its own one-second timer.
        view.setOnClickListener(new DebouncedClickListener(longRef, 1000L, function1));
    }

    public static void setDebouncedClickScreen(ConstraintLayout constraintLayout, ControlCenterScreen controlCenterScreen) {
        // Uses the shared static timer, so all views set up this way debounce together.
        constraintLayout.setOnClickListener(new GlobalDebouncedClickListener(1000L, controlCenterScreen));
    }

    public static final void setTextColorRes(TextView textView, int colorRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Context context = textView.getContext();
        // ContextCompat resolves the color resource against the view's own context.
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setNightShiftScreenDestroyed(Context context, boolean destroyed) {
        getPrefs(context).edit().putBoolean("night_shift_screen_destroy", destroyed).apply();
    }

    public static void setSaveBgSuccess(Context context, boolean success) {
        getPrefs(context).edit().putBoolean("save_bg_success", success).apply();
    }

    // Names other callers use for the members above.
    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static boolean isNightShiftOn(Context context) {
        return isNightShift(context);
    }

    public static void setNightShiftAuto(Context context, boolean scheduled) {
        setScheduled(context, scheduled);
    }

    public static ArrayList getArrControl(Context context) {
        return getControlItems(context);
    }

    // Stores the control list as the Gson JSON that getControlItems reads.
    public static void saveControlItems(Context context, ArrayList items) {
        // An empty list is saved as [] and reads back as an empty list, while a null list is saved
        // as null and reads back as the six defaults.
        getPrefs(context).edit().putString("arr_control", new Gson().toJson(items)).apply();
    }

    // A short press-down scale on the clicked view.
    public static void applyClickEffect(View view) {
        // Shrinks to 95% over 100 ms, then the end action restores full size over another 100 ms.
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100L));
    }

    // Stores whether a new background was saved and has the service redraw the panel's background.
    public static void updateBackground(com.calrinia.ioslauncher.screen.activity.BackgroundActivity activity, boolean saved) {
        setSaveBgSuccess(activity, saved);
        // invokeSuspend is called directly with a null continuation, so its body runs on this
        // thread after the flag is written.
        new com.calrinia.ioslauncher.screen.activity.StartServiceCoroutine(activity, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}

package com.calrinia.ioslauncher.screen.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.dialog.BluetoothPermissionBottomSheet;
import com.calrinia.ioslauncher.screen.dialog.ChangeAnimationStyleDialog;
import com.calrinia.ioslauncher.screen.dialog.ExitAppBottomSheet;
import com.calrinia.ioslauncher.screen.dialog.NotificationPostedBottomSheet;
import com.calrinia.ioslauncher.screen.dialog.RateBottomSheet;
import com.calrinia.ioslauncher.screen.dialog.WriteSettingBottomSheet;
import com.calrinia.ioslauncher.service.NotificationService;
import com.calrinia.ioslauncher.util.AnimationType;
import com.calrinia.ioslauncher.util.PermissionUtils;
import com.calrinia.ioslauncher.util.SettingsHelper;
import com.google.android.gms.tasks.Task;

import ads.screen.AdFormat;
import app.callbacks.ActionCallback;
import app.controlui.AnimModeListener;
import app.controlui.DismissListener;
import app.datastore.StoreFactoryLambda;
import placement.AdPlacement;

/**
 * The main screen: the switch that enables the control centre (ActionCallback 4), entries to the
 * other settings screens, and the host of the rate, exit, animation-style and notification sheets.
 */
public final class SettingActivity extends BasesActivity implements DismissListener, AnimModeListener {
    public boolean isDialogNotificationPosted;
    private AppCompatImageView enableSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_activity_setting);
        enableSwitch = findViewById(R.id.set_switch_enable);
        SettingsHelper.setDebouncedClick(enableSwitch, new ActionCallback(4, enableSwitch, this));
        open(R.id.set_row_controls, SettingControlActivity.class);
        open(R.id.set_row_gesture, SettingGestureActivity.class);
        open(R.id.set_row_night_shift, NightShiftActivity.class);
        open(R.id.set_row_background, BackgroundActivity.class);
        open(R.id.set_row_recorder, RecorderActivity.class);
        open(R.id.set_row_permissions, PermissionActivity.class);
        findViewById(R.id.set_row_animation).setOnClickListener(v -> SettingsHelper.showDialogSafely(new ChangeAnimationStyleDialog(), getSupportFragmentManager(), "animation_style"));
        findViewById(R.id.set_row_rate).setOnClickListener(v -> SettingsHelper.showDialogSafely(new RateBottomSheet(), getSupportFragmentManager(), "rate"));
        // Android 13 asks for the right to post notifications; the sheet's dismissal loads the ad.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            NotificationPostedBottomSheet sheet = new NotificationPostedBottomSheet();
            sheet.dismissCallback = new StoreFactoryLambda(this, 4);
            SettingsHelper.showDialogSafely(sheet, getSupportFragmentManager(), "notification_posted");
        } else {
            initAds();
        }
    }

    private void open(int rowId, Class<?> screen) {
        findViewById(rowId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    public void initAds() {
        FrameLayout adFrame = findViewById(R.id.set_ad_frame);
        showAds(adFrame, AdFormat.NATIVE_LARGE, (AdPlacement) null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        listenerControlRunning();
    }

    // The switch shows the stored "ena_control_center". With the control centre on, a sheet asks for
    // the first right its panel still lacks: changing system settings (the sliders), then, from
    // Android 12, Bluetooth (its Bluetooth button).
    public void listenerControlRunning() {
        boolean on = SettingsHelper.getPrefs(this).getBoolean("ena_control_center", false);
        enableSwitch.setSelected(on);
        FragmentManager manager = getSupportFragmentManager();
        if (!on || manager.findFragmentByTag("write_setting") != null || manager.findFragmentByTag("bluetooth_permission") != null) {
            return;
        }
        if (!PermissionUtils.canWriteSettings(this)) {
            SettingsHelper.showDialogSafely(new WriteSettingBottomSheet(), manager, "write_setting");
        } else if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
            SettingsHelper.showDialogSafely(new BluetoothPermissionBottomSheet(), manager, "bluetooth_permission");
        }
    }

    // Whether NotificationService is running in this process.
    @SuppressWarnings("deprecation")
    public boolean serviceStart() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (NotificationService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // Code 11: the service shows or hides the control centre as "ena_control_center" and the permissions say.
    public void startControlCenterService(Context context) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("data_id_notification", 11);
        context.startService(intent);
    }

    // Stores the mode as the service reads it (anim_mode 0 none, 1 fade, 2 slide) and sends code 25.
    @Override
    public void updateAnimMode(AnimationType animMode) {
        int mode = animMode == AnimationType.FADE ? 1 : animMode == AnimationType.SLIDE ? 2 : 0;
        SettingsHelper.getPrefs(this).edit().putInt("anim_mode", mode).apply();
        Intent intent = new Intent(this, NotificationService.class);
        intent.putExtra("data_id_notification", 25);
        startService(intent);
    }

    @Override
    public void onCallDismissButton() {
    }

    @Override
    public void onHandleOnBackPressed() {
        SettingsHelper.showDialogSafely(new ExitAppBottomSheet(), getSupportFragmentManager(), "exit");
    }

    @Override
    public String getScreen() {
        return "setting_scr";
    }

    // Back from a screen opened for its result (SettingListener 0): the switch shows the stored state again.
    public static void handleSettingChanged(SettingActivity activity, ActivityResult result) {
        activity.listenerControlRunning();
    }

    // A permission answer (SettingListener 1): once granted, the service checks the permissions again.
    public static void handleBooleanSettingChanged(SettingActivity activity, Boolean granted) {
        if (granted) {
            activity.startControlCenterService(activity);
        }
        activity.listenerControlRunning();
    }

    // A switch of the screen (SettingListener as SelectionListener): stores "ena_control_center" and tells the service.
    public static void handleSwitchChanged(SettingActivity activity, boolean isSelected) {
        SettingsHelper.setControlCenterEnabled(activity, isSelected);
        activity.startControlCenterService(activity);
        activity.listenerControlRunning();
    }

    // A finished Play services task (NetworkNameCallback): a failure is logged.
    public static void handleCompletedTask(Task task) {
        if (!task.isSuccessful()) {
            Log.e("TAG", "task failed", task.getException());
        }
    }
}

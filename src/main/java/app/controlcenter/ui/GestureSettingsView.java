/*
 * Builds the settings screen for the notification handle. Each change is written straight to
 * preferences, and then NotificationService is started with code 10 so that it applies the change.
 * The constructor stacks sections made by createOptionsLayout: four orientation buttons, a section
 * with the colour row and four sliders, and a vibration switch row. IndexedCallback objects send
 * orientation taps to selectOrientation and picked colours into notificationColor and
 * saveNotificationColor, while slider moves arrive in onSeekBarChange. notificationColor is shared
 * by the colour picker and the alpha slider, and each of them replaces only its own channels.
 */
package app.controlcenter.ui;

import app.coroutines.job.ImageEffects;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.SeekBarChangeCallback;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.controlcenter.custom.CustomScrollView;
import com.calrinia.ioslauncher.controlcenter.custom.CustomSwitch;
import com.calrinia.ioslauncher.screen.activity.SettingGestureActivity;
import com.calrinia.ioslauncher.service.NotificationService;
import com.calrinia.ioslauncher.util.SettingsHelper;

import analytics.Analytics;

public final class GestureSettingsView extends LinearLayout implements SeekBarChangeCallback, View.OnClickListener {
    public final SettingGestureActivity activity;
    public final HeaderBinding alphaSlider;
    public final HeaderBinding brightnessSlider;
    public final Context context;
    public final HeaderBinding heightSlider;
    /**
     * The current ARGB colour of the handle. onColorResult replaces its RGB and keeps the alpha,
     * onSeekBarChange replaces the alpha and keeps the RGB, and both save it under
     * "color_notification".
     */
    public int notificationColor;
    public final HeaderBinding saturationSlider;
    /**
     * The orientation button currently marked as chosen. selectOrientation clears it before
     * marking the next one, so it must be set before any tap; the constructor always sets it.
     */
    public ControlPanelBinding selectedOption;
    public final CustomSwitch vibrationSwitch;

    public GestureSettingsView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(0);
        setOrientation(1);
        // Precondition: the context must be a SettingGestureActivity, or construction throws
        // ClassCastException. The activity starts the service and supplies the analytics screen
        // name.
        this.activity = (SettingGestureActivity) context;
        int screenWidth = ImageEffects.getScreenWidth(context);
        int dimensionPixelSize = getResources().getDimensionPixelSize(2131165793);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(2131165795);
        // Each createOptionsLayout call appends a new vertical section to this view, so sections
        // appear in call order. This one is made horizontal and centred (0 and 17) to hold the
        // four buttons side by side.
        LinearLayout createOptionsLayout = createOptionsLayout();
        createOptionsLayout.setOrientation(0);
        createOptionsLayout.setGravity(17);
        // The saved orientation id, or 4 when none is stored; each button is marked chosen when
        // its view id matches it.
        int i = context.getSharedPreferences("sharedpreferences", 0).getInt("orientation_view", 4);
        // View ids double as the stored orientation values, while the IndexedCallback index only
        // numbers the callback: id 3 uses index 0, id 1 index 1, id 2 index 2 and id 4 index 3.
        ControlPanelBinding controlPanelV = new ControlPanelBinding(context);
        controlPanelV.setId(3);
        controlPanelV.setText(2131951844);
        controlPanelV.setLayoutClick(new IndexedCallback(this, 0));
        controlPanelV.setChosen(i == 3);
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.weight = 1.0f;
        layoutParams.setMargins(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
        createOptionsLayout.addView(controlPanelV, layoutParams);
        ControlPanelBinding controlPanelV2 = new ControlPanelBinding(context);
        controlPanelV2.setId(1);
        controlPanelV2.setText(2131952158);
        controlPanelV2.setLayoutClick(new IndexedCallback(this, 1));
        controlPanelV2.setChosen(i == 1);
        LayoutParams layoutParams2 = new LayoutParams(-1, -2);
        layoutParams2.weight = 1.0f;
        layoutParams2.setMargins(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
        createOptionsLayout.addView(controlPanelV2, layoutParams2);
        ControlPanelBinding controlPanelV3 = new ControlPanelBinding(context);
        controlPanelV3.setId(2);
        controlPanelV3.setText(2131951678);
        controlPanelV3.setLayoutClick(new IndexedCallback(this, 2));
        controlPanelV3.setChosen(i == 2);
        LayoutParams layoutParams3 = new LayoutParams(-1, -2);
        layoutParams3.weight = 1.0f;
        layoutParams3.setMargins(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
        createOptionsLayout.addView(controlPanelV3, layoutParams3);
        ControlPanelBinding controlPanelV4 = new ControlPanelBinding(context);
        controlPanelV4.setId(4);
        controlPanelV4.setText(2131952028);
        controlPanelV4.setLayoutClick(new IndexedCallback(this, 3));
        controlPanelV4.setChosen(i == 4);
        LayoutParams layoutParams4 = new LayoutParams(-1, -2);
        layoutParams4.weight = 1.0f;
        layoutParams4.setMargins(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
        createOptionsLayout.addView(controlPanelV4, layoutParams4);
        // Any stored value other than 1, 3 or 4 falls back to the id-2 button.
        if (i == 1) {
            this.selectedOption = controlPanelV2;
        } else if (i == 3) {
            this.selectedOption = controlPanelV;
        } else if (i == 4) {
            this.selectedOption = controlPanelV4;
        } else {
            this.selectedOption = controlPanelV3;
        }
        int[] notificationSize = SettingsHelper.getNotificationSize(context);
        LinearLayout createOptionsLayout2 = createOptionsLayout();
        ColorPickerRowView colorPickerRow = new ColorPickerRowView(context);
        // Index 4 sends the picked colour into onColorResult.
        colorPickerRow.setColorResult(new IndexedCallback(this, 4));
        createOptionsLayout2.addView(colorPickerRow, -1, (screenWidth * 16) / 100);
        HeaderBinding brightness = new HeaderBinding(context);
        this.brightnessSlider = brightness;
        brightness.setTitleRes(2131952192);
        this.brightnessSlider.setOnSeekBarChange(this);
        createOptionsLayout2.addView(this.brightnessSlider, -1, -2);
        // Maps the stored width to 0..100 over a range of 45% of the screen width above the base
        // size, and onSeekBarChange applies the inverse. For example, on a 1080-px screen the
        // range is 486, so a width of base + 243 gives progress 50.
        this.brightnessSlider.setSeekBarProgress(((notificationSize[0] - dimensionPixelSize) * 100) / ((screenWidth * 45) / 100));
        HeaderBinding saturation = new HeaderBinding(context);
        this.saturationSlider = saturation;
        saturation.setTitleRes(2131951832);
        this.saturationSlider.setOnSeekBarChange(this);
        createOptionsLayout2.addView(this.saturationSlider, -1, -2);
        // Progress here is a raw pixel value, capped at the status bar height and saved unchanged.
        this.saturationSlider.setMaxProgress(SettingsHelper.getStatusBarHeight(context));
        this.saturationSlider.setSeekBarProgress(notificationSize[1]);
        this.notificationColor = SettingsHelper.getPrefs(context).getInt("color_notification", Color.parseColor("#50000000"));
        HeaderBinding alpha = new HeaderBinding(context);
        this.alphaSlider = alpha;
        // Alpha 0..255 is scaled to a percentage by dividing by 256; the default colour
        // "#50000000" has alpha 80, which gives progress 31.
        alpha.setSeekBarProgress((Color.alpha(this.notificationColor) * 100) / 256);
        this.alphaSlider.setTitleRes(2131951649);
        this.alphaSlider.setOnSeekBarChange(this);
        createOptionsLayout2.addView(this.alphaSlider, -1, -2);
        HeaderBinding height = new HeaderBinding(context);
        this.heightSlider = height;
        height.setTitleRes(2131951999);
        this.heightSlider.setOnSeekBarChange(this);
        // The vertical position in raw pixels, capped at the display height.
        this.heightSlider.setMaxProgress(context.getResources().getDisplayMetrics().heightPixels);
        this.heightSlider.setSeekBarProgress(SettingsHelper.getVerticalPosition(context));
        createOptionsLayout2.addView(this.heightSlider, -1, -2);
        // The panel vibrates on its actions while "vibration_control" is on.
        LinearLayout vibrationRow = createOptionsLayout();
        vibrationRow.setOrientation(0);
        vibrationRow.setGravity(16);
        TextView vibrationTitle = new TextView(context);
        vibrationTitle.setTextColor(Color.WHITE);
        vibrationTitle.setText(R.string.ctl_vibration);
        vibrationRow.addView(vibrationTitle, new LayoutParams(0, -2, 1.0f));
        this.vibrationSwitch = new CustomSwitch(context, null);
        // The checked-change listener writes each new state to "vibration_control" right away.
        this.vibrationSwitch.setChecked(SettingsHelper.getPrefs(context).getBoolean("vibration_control", false));
        this.vibrationSwitch.setOnCheckedChange(on -> SettingsHelper.getPrefs(getContext()).edit().putBoolean("vibration_control", on).apply());
        this.vibrationSwitch.setOnClickListener(view -> this.vibrationSwitch.toggle());
        // The switch is 48 by 28 density-independent pixels, converted here to pixels, e.g. 144 by
        // 84 at density 3.
        float density = getResources().getDisplayMetrics().density;
        vibrationRow.addView(this.vibrationSwitch, (int) (48 * density), (int) (28 * density));
    }

    /**
     * Creates an empty vertical section, adds it to this view at once and returns it for the
     * caller to fill. The base width is half the screen width when the boolean resource is true,
     * and the full width otherwise. The side margins are base/25 and the bottom margin is base/30,
     * e.g. 43 and 36 px for a 1080-px base.
     */
    public final LinearLayout createOptionsLayout() {
        int i;
        Context context = this.context;
        Resources resources = context.getResources();
        if (resources.getBoolean(2131034118)) {
            i = resources.getDisplayMetrics().widthPixels / 2;
        } else {
            i = resources.getDisplayMetrics().widthPixels;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(1);
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        int i2 = i / 25;
        layoutParams.setMargins(i2, 0 / 100, i2, i / 30);
        addView(linearLayout, layoutParams);
        return linearLayout;
    }

    /**
     * Every call in this class passes 10, which is sent after each saved change.
     */
    public final Intent createServiceIntent(int i) {
        Intent intent = new Intent(getContext(), NotificationService.class);
        intent.putExtra("data_id_notification", i);
        return intent;
    }

    /**
     * Moves the chosen mark from the previous button to the tapped one, saves its view id as
     * "orientation_view" and restarts the service. It then logs one analytics event named by the
     * id: 1 top, 4 right, 2 bottom, 3 left. Tapping the button that is already chosen repeats the
     * save and the event.
     */
    public final void selectOrientation(ControlPanelBinding controlPanelV) {
        this.selectedOption.setChosen(false);
        this.selectedOption = controlPanelV;
        controlPanelV.setChosen(true);
        SettingsHelper.getPrefs(getContext()).edit().putInt("orientation_view", controlPanelV.getId()).apply();
        this.activity.startService(createServiceIntent(10));
        if (controlPanelV.getId() == 1) {
            SettingGestureActivity activity = this.activity;
            Analytics.logEvent(activity, "select", "btn_top", activity.getScreen());
            return;
        }
        if (controlPanelV.getId() == 4) {
            SettingGestureActivity activity2 = this.activity;
            Analytics.logEvent(activity2, "select", "btn_right", activity2.getScreen());
            return;
        }
        if (controlPanelV.getId() == 2) {
            SettingGestureActivity activity3 = this.activity;
            Analytics.logEvent(activity3, "select", "btn_bottom", activity3.getScreen());
        } else {
            // An id outside 1 to 4 is still saved and sent to the service, but no event is logged.
            if (controlPanelV.getId() != 3) {
                return;
            }
            SettingGestureActivity activity4 = this.activity;
            Analytics.logEvent(activity4, "select", "btn_left", activity4.getScreen());
        }
    }

    /**
     * Persists notificationColor and asks the service to apply it; IndexedCallback calls this
     * after a colour is picked.
     */
    public final void saveNotificationColor() {
        SettingsHelper.getPrefs(getContext()).edit().putInt("color_notification", this.notificationColor).apply();
        this.activity.startService(createServiceIntent(10));
    }

    @Override
    public final void onClick(View view) {
    }

    /**
     * Saves the moved slider as the reads in the constructor read it back, then tells the service
     * (code 10) to lay the handle out again.
     */
    @Override
    public final void onSeekBarChange(View row, int progress) {
        // One editor is used per move. At most one key is written, chosen by which slider sent the
        // change, and apply() saves it asynchronously before the service is started.
        android.content.SharedPreferences.Editor editor = SettingsHelper.getPrefs(getContext()).edit();
        if (row == this.brightnessSlider) {
            int screenWidth = ImageEffects.getScreenWidth(this.context);
            // For example, on a 1080-px screen the range is 486, so progress 50 saves base + 243.
            editor.putInt("width_notification", getResources().getDimensionPixelSize(2131165793) + (progress * ((screenWidth * 45) / 100)) / 100);
        } else if (row == this.saturationSlider) {
            editor.putInt("height_notification", progress);
        } else if (row == this.alphaSlider) {
            // Converts the percentage back to 0..255; progress 100 gives 256, which the clamp
            // turns into 255.
            int alpha = Math.min(255, (progress * 256) / 100);
            this.notificationColor = Color.argb(alpha, Color.red(this.notificationColor), Color.green(this.notificationColor), Color.blue(this.notificationColor));
            editor.putInt("color_notification", this.notificationColor);
        } else if (row == this.heightSlider) {
            editor.putInt("position_with_vertical", progress);
        }
        editor.apply();
        this.activity.startService(createServiceIntent(10));
    }

    @Override
    public final void onSeekBarStop(View row) {
        // Logs one event when a drag ends; saving has already happened in onSeekBarChange.
        Analytics.logEvent(this.activity, "swipe", "btn_change_handle", this.activity.getScreen());
    }

    public void setSv(CustomScrollView customScrollView) {
        // Gives the same scroll view to all four sliders, and the constructor always sets each of
        // them.
        this.alphaSlider.setSv(customScrollView);
        this.brightnessSlider.setSv(customScrollView);
        this.saturationSlider.setSv(customScrollView);
        this.heightSlider.setSv(customScrollView);
    }
}

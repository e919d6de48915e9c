/*
 * Shows and edits the night-shift settings: an on/off switch, a schedule switch with start and end
 * times, and a slider row. onCreate inflates the layout, checks each required child view, loads
 * the stored times (defaults 22:00 and 07:00) and attaches listener objects built from this
 * activity and an index. Switch changes are refused unless the "ena_control_center" preference is
 * true; otherwise they write preferences and push the new state on through updateNighShift or
 * NotificationService. Picked times are formatted as HH:mm, handed to NightShiftTimer and shown,
 * with the end time marked as next day when it falls before the start.
 */
package com.calrinia.ioslauncher.screen.activity;

import androidx.viewbinding.ViewBindings;
import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.controlcenter.custom.CustomScrollView;
import com.calrinia.ioslauncher.controlcenter.custom.CustomSwitch;
import com.calrinia.ioslauncher.screen.dialog.RequireEnableControlBottomSheet;
import com.calrinia.ioslauncher.service.NotificationService;
import com.calrinia.ioslauncher.util.SettingsHelper;
import app.ui.binding.ScrollSwitchPanelBinding;
import app.controlcenter.ui.SliderRow;
import app.datastore.ConfigListener;
import analytics.Analytics;
import placement.AdPlacement;
import ads.screen.AdFormat;
import schedule.NightShiftTimer;
import kotlin.jvm.internal.Ref.IntRef;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class NightShiftActivity extends BasesActivity {
    private ScrollSwitchPanelBinding binding;
    /**
     * Start and end times as HH:mm strings, empty until onCreate loads "time_from" and "time_to",
     * then replaced by each picker result.
     */
    private String endTime = "";
    private SliderRow layoutSeeBar;
    /**
     * Slider position, read in initView from the "color_night_shift_progress" int preference and
     * held as a long because the slider calls take long values.
     */
    private long currentProgress;
    /**
     * Default tint, replaced in initView by the stored "color_night_shift" value, which falls back
     * to the same default.
     */
    private int originalColor = Color.parseColor("#40ffd925");
    private String startTime = "";
    /**
     * Holds the "re_open_night_shift_screen" extra, or -1 when the extra is absent (0 if there is
     * no intent); backPress compares it with 112.
     */
    private int state;

    // Entry points used by the listener classes.
    public static void onEndTimeClicked(NightShiftActivity activity, View view) {
        activity.onEndTimeClicked(view);
    }

    public static void onScheduleSwitchClicked(NightShiftActivity activity, View view) {
        activity.onScheduleSwitchClicked(view);
    }

    public static void onNightShiftChecked(NightShiftActivity activity, boolean isChecked) {
        activity.onNightShiftChecked(isChecked);
    }

    public static void onStartTimeClicked(NightShiftActivity activity, View view) {
        activity.onStartTimeClicked(view);
    }

    public static void onStartTimeSet(NightShiftActivity activity, TimePicker picker, int hourOfDay, int minute) {
        activity.onStartTimeSet(picker, hourOfDay, minute);
    }

    public static void onScheduleSwitchChecked(NightShiftActivity activity, boolean isChecked) {
        activity.onScheduleSwitchChecked(isChecked);
    }

    public static void onEndTimeSet(NightShiftActivity activity, TimePicker picker, int hourOfDay, int minute) {
        activity.onEndTimeSet(picker, hourOfDay, minute);
    }

    public static void onBackClicked(NightShiftActivity activity, View view) {
        activity.backPress();
    }

    public static void onNightShiftSwitchClicked(NightShiftActivity activity, View view) {
        activity.onNightShiftSwitchClicked(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The inflated root is the ConstraintLayout that is cast below and set as content.
        View view = getLayoutInflater().inflate(2131558435, null, false);
        FrameLayout adFrameNightShift = requireView(view, 2131361886);
        AppCompatImageView icon = requireView(view, 2131361932);
        AppCompatImageView badge = requireView(view, 2131362228);
        AppCompatImageView arrow = requireView(view, 2131362229);
        LinearLayout firstRow = requireView(view, 2131362244);
        LinearLayout secondRow = requireView(view, 2131362245);
        // These three views are only checked for presence, so a missing one fails here rather than
        // being silently absent.
        requireView(view, 2131362268);
        requireView(view, 2131362269);
        CustomScrollView scrollView = requireView(view, 2131362270);
        CustomSwitch wifiSwitch = requireView(view, 2131362566);
        CustomSwitch bluetoothSwitch = requireView(view, 2131362567);
        AppCompatTextView titleText = requireView(view, 2131362623);
        AppCompatTextView subtitleText = requireView(view, 2131362624);
        requireView(view, 2131362639);
        ConstraintLayout root = (ConstraintLayout) view;
        ScrollSwitchPanelBinding binding = new ScrollSwitchPanelBinding(root, adFrameNightShift, icon, badge, arrow,
                firstRow, secondRow, scrollView, wifiSwitch, bluetoothSwitch, titleText, subtitleText);
        this.binding = binding;
        setContentView(root);
        // initAds reads the binding field, so it must run after the assignment above.
        initAds();
        Intent intent = getIntent();
        if (intent != null) {
            this.state = intent.getIntExtra("re_open_night_shift_screen", -1);
        }
        // The slider row is built in code and added to the scroll view; its progress is bounded to
        // 0–100.
        SliderRow layout = new SliderRow(this);
        layout.setSv(binding.scrollView);
        layout.setTitle(R.string.ver_nightshift);
        layout.slider.setMaxProgress(100L);
        layout.setShowDivider(false);
        binding.scrollView.addView((View) layout);
        this.layoutSeeBar = layout;
        String startTime = SettingsHelper.getPrefs(this).getString("time_from", "22:00");
        this.startTime = startTime;
        String endTime = SettingsHelper.getPrefs(this).getString("time_to", "07:00");
        this.endTime = endTime;
        binding.subtitleText.setText(this.startTime);
        // On API 26+ LocalTime compares the times: start 22:00 with end 07:00 shows "07:00"
        // followed by the tomorrow string, while equal times show only the end time; a malformed
        // stored value makes parse throw.
        if (Build.VERSION.SDK_INT >= 26) {
            if (LocalTime.parse(this.endTime).isBefore(LocalTime.parse(this.startTime))) {
                binding.titleText.setText(this.endTime + ' ' + getContext().getString(R.string.tomorrow));
            } else {
                binding.titleText.setText(this.endTime);
            }
        } else {
            // Both strings parse to times on the same day, so before() compares time of day; a
            // ParseException is rethrown unchecked and ends onCreate.
            try {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date startDate = format.parse(this.startTime);
                Date endDate = format.parse(this.endTime);
                // With a null end date the title keeps its layout text.
                if (endDate != null) {
                    if (endDate.before(startDate)) {
                        binding.titleText.setText(this.endTime + ' ' + getContext().getString(R.string.tomorrow));
                    } else {
                        binding.titleText.setText(this.endTime);
                    }
                }
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
        }
        binding.icon.setOnClickListener(new NightShiftClickListener(this, 0));
        // initView sets the slider to the stored progress before initViewClicked attaches the
        // change listener.
        initView();
        initViewClicked();
        binding.arrow.setOnClickListener(new NightShiftClickListener(this, 1));
        binding.badge.setOnClickListener(new NightShiftClickListener(this, 2));
    }

    // Finds a child view of the inflated layout or fails with the missing resource name.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        // findChildViewById searches the root's descendants; the failure message names the
        // resource so the broken layout is easy to locate.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Unchecked cast: a view of the wrong type surfaces as a ClassCastException at the
        // caller's assignment.
        return (T) child;
    }

    private void backPress() {
        // Only when opened with state 112 does back start SettingActivity with extra flags before
        // finishing; any other state just finishes.
        if (this.state == 112) {
            Intent intent = new Intent(this, SettingActivity.class);
            intent.addFlags(268468224);
            startActivity(intent);
        }
        finish();
    }

    private void clearRequestExtra() {
        // Removing the extra keeps a later read of this intent from seeing the old request.
        getIntent().removeExtra("re_open_night_shift_screen");
    }

    private void initAds() {
        FrameLayout adFrameNightShift = binding.adFrameNightShift;
        showAds(adFrameNightShift, AdFormat.NATIVE_LARGE, (AdPlacement) null, null);
    }

    private void initView() {
        // The colour comes from SettingsHelper's preferences but the progress from the
        // "sharedpreferences" file, so the two values live in different stores.
        this.originalColor = SettingsHelper.getPrefs(this).getInt("color_night_shift", Color.parseColor("#40ffd925"));
        this.currentProgress = getSharedPreferences("sharedpreferences", 0).getInt("color_night_shift_progress", 0);
        binding.scrollView.setFillViewport(true);
        layoutSeeBar.slider.setCurrentProgress(this.currentProgress);
    }

    private void initViewClicked() {
        // Switch states are restored from preferences before the change listeners are attached.
        listenerButtonEnable();
        // In this activity bluetoothSwitch carries the schedule state ("scheduled") and wifiSwitch
        // the night-shift state ("night_shift").
        binding.bluetoothSwitch.setOnCheckedChange(new NightShiftSwitchListener(this, 0));
        binding.bluetoothSwitch.setOnClickListener(new NightShiftClickListener(this, 3));
        binding.wifiSwitch.setOnCheckedChange(new NightShiftSwitchListener(this, 1));
        binding.wifiSwitch.setOnClickListener(new NightShiftClickListener(this, 4));
        layoutSeeBar.slider.setOnSeekBarChangeListener(new ColorSeekBarListener(new IntRef(), this));
    }

    private void listenerButtonEnable() {
        binding.bluetoothSwitch.setChecked(SettingsHelper.getPrefs(this).getBoolean("scheduled", false));
        binding.wifiSwitch.setChecked(SettingsHelper.getPrefs(this).getBoolean("night_shift", false));
    }

    private void listenerViewTime() {
        // Time rows are fully opaque only when both the stored "scheduled" flag and the schedule
        // switch are on; any other combination dims them to half.
        if (SettingsHelper.getPrefs(this).getBoolean("scheduled", false) && Boolean.TRUE.equals(binding.bluetoothSwitch.isChecked())) {
            binding.secondRow.setAlpha(1.0f);
            binding.firstRow.setAlpha(1.0f);
        } else {
            binding.secondRow.setAlpha(0.5f);
            binding.firstRow.setAlpha(0.5f);
        }
    }

    private void onEndTimeClicked(View view) {
        // The end-time picker opens only while the schedule switch is on; otherwise a short toast
        // asks for it.
        if (Boolean.TRUE.equals(binding.bluetoothSwitch.isChecked())) {
            Analytics.logEvent(this, "click", "btn_change_time_end", getScreen());
            showEndTimePickDialog();
        } else {
            Analytics.showToast(this, "Please turn on schedule mode!", 0);
        }
    }

    private void onEndTimeSet(TimePicker timePickerEnd, int hourOfDay, int minute) {
        // Zero-padded to two digits each, e.g. hour 7 and minute 5 give "07:05", the form both
        // LocalTime.parse and the HH:mm format accept.
        this.endTime = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2));
        if (Build.VERSION.SDK_INT >= 26) {
            if (LocalTime.parse(this.endTime).isBefore(LocalTime.parse(this.startTime))) {
                binding.titleText.setText(this.endTime + ' ' + getContext().getString(R.string.tomorrow));
            } else {
                binding.titleText.setText(this.endTime);
            }
        } else {
            try {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date startDate = format.parse(this.startTime);
                Date endDate = format.parse(this.endTime);
                if (endDate != null) {
                    if (endDate.before(startDate)) {
                        binding.titleText.setText(this.endTime + ' ' + getContext().getString(R.string.tomorrow));
                    } else {
                        binding.titleText.setText(this.endTime);
                    }
                }
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
        }
        Handler handler = NightShiftTimer.handler;
        // The schedule is updated with both current fields, then updateNighShift reapplies it
        // using the schedule switch state.
        NightShiftTimer.setSchedule(this, this.startTime, this.endTime);
        Boolean checked = binding.bluetoothSwitch.isChecked();
        updateNighShift(checked);
    }

    private void onNightShiftChecked(boolean isChecked) {
        // Without Control Center enabled, the switch is forced back off, nothing is stored or
        // started, and a sheet leads to the permission screen that enables it.
        if (!getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false)) {
            binding.wifiSwitch.setChecked(false);
            SettingsHelper.showDialogSafely(new RequireEnableControlBottomSheet(), getSupportFragmentManager(), "require_enable_control");
            return;
        }
        // Both on and off start NotificationService with the same extra; only the stored flag and
        // the logged event name differ.
        SettingsHelper.getPrefs(this).edit().putBoolean("night_shift", isChecked).apply();
        Analytics.logEvent(this, "click", "btn_enable_night_shift_" + isChecked, getScreen());
        Intent intent = new Intent(this, NotificationService.class);
        intent.putExtra("data_id_notification", 13);
        startService(intent);
    }

    private void onNightShiftSwitchClicked(View view) {
        binding.wifiSwitch.toggle();
    }

    private void onScheduleSwitchChecked(boolean isChecked) {
        if (getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false)) {
            SettingsHelper.setScheduled(this, isChecked);
            Analytics.logEvent(this, "click", "btn_enable_schedule_night_shift_" + isChecked, getScreen());
            updateNighShift(isChecked);
            // listenerViewTime reads the "scheduled" preference back, so it runs after
            // setScheduled to reflect this change.
            listenerViewTime();
            return;
        }
        // Without Control Center enabled, the schedule switch is forced back off, nothing is
        // stored, and the same sheet shows.
        binding.bluetoothSwitch.setChecked(false);
        SettingsHelper.showDialogSafely(new RequireEnableControlBottomSheet(), getSupportFragmentManager(), "require_enable_control");
    }

    private void onScheduleSwitchClicked(View view) {
        binding.bluetoothSwitch.toggle();
    }

    private void onStartTimeClicked(View view) {
        // Same gate as onEndTimeClicked, for the start time.
        if (Boolean.TRUE.equals(binding.bluetoothSwitch.isChecked())) {
            Analytics.logEvent(this, "click", "btn_change_time_start", getScreen());
            showStartTimePickerDialog();
        } else {
            Analytics.showToast(this, "Please turn on schedule mode!", 0);
        }
    }

    private void onStartTimeSet(TimePicker timePickerStart, int hourOfDay, int minute) {
        this.startTime = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2));
        // The subtitle shows the start time; the title is then recomputed because moving the start
        // can change whether the end falls on the next day.
        binding.subtitleText.setText(this.startTime);
        if (Build.VERSION.SDK_INT >= 26) {
            if (LocalTime.parse(this.endTime).isBefore(LocalTime.parse(this.startTime))) {
                binding.titleText.setText(this.endTime + ' ' + getContext().getString(R.string.tomorrow));
            } else {
                binding.titleText.setText(this.endTime);
            }
        } else {
            try {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date startDate = format.parse(this.startTime);
                Date endDate = format.parse(this.endTime);
                if (endDate != null) {
                    if (endDate.before(startDate)) {
                        binding.titleText.setText(this.endTime + ' ' + getContext().getString(R.string.tomorrow));
                    } else {
                        binding.titleText.setText(this.endTime);
                    }
                }
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
        }
        Handler handler = NightShiftTimer.handler;
        NightShiftTimer.setSchedule(this, this.startTime, this.endTime);
        Boolean checked = binding.bluetoothSwitch.isChecked();
        updateNighShift(checked);
    }

    private void updateNighShift(boolean enabled) {
        Handler handler = NightShiftTimer.handler;
        boolean isNotEmpty;
        // Reads the stored times, not the fields; true only when enabled and both stored strings
        // are non-empty, and because of the 22:00/07:00 defaults a missing key counts as set.
        if (enabled && SettingsHelper.getPrefs(this).getString("time_from", "22:00").length() > 0 && SettingsHelper.getPrefs(this).getString("time_to", "07:00").length() > 0) {
            isNotEmpty = true;
        } else {
            isNotEmpty = false;
        }
        new ConfigListener(this, 5).apply(isNotEmpty);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Public accessors, with the setters below, expose the slider progress and colour outside this
     * class.
     */
    public final long getCurrentProgress() {
        return this.currentProgress;
    }

    public final int getOriginalColor() {
        return this.originalColor;
    }

    @Override
    public String getScreen() {
        return "night_shift_scr";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearRequestExtra();
        // setNightShiftScreenDestroyed gets true on resume, pause and focus gain and false on
        // stop, destroy and window detach; whichever lifecycle call runs last decides the stored
        // value.
        SettingsHelper.setNightShiftScreenDestroyed(this, false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SettingsHelper.setNightShiftScreenDestroyed(this, false);
    }

    @Override
    public void onHandleOnBackPressed() {
        backPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        SettingsHelper.setNightShiftScreenDestroyed(this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        listenerViewTime();
        // Each resume re-reads "scheduled" and "night_shift" into the switches, so changes made
        // elsewhere show on return.
        listenerButtonEnable();
        SettingsHelper.setNightShiftScreenDestroyed(this, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        SettingsHelper.setNightShiftScreenDestroyed(this, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            SettingsHelper.setNightShiftScreenDestroyed(this, true);
        }
    }

    public final void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public final void setOriginalColor(int originalColor) {
        this.originalColor = originalColor;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void showEndTimePickDialog() {
        // The picker opens at the current local time, not the stored end time, in 24-hour mode.
        Calendar instance = Calendar.getInstance();
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this, new TimeSetListener(this, 1), hour, minute, true);
        timePickerDialog.show();
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void showStartTimePickerDialog() {
        // The start picker likewise opens at the current local time in 24-hour mode.
        Calendar instance = Calendar.getInstance();
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this, new TimeSetListener(this, 0), hour, minute, true);
        timePickerDialog.show();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the checked exception escapes
        // undeclared; the method never returns, and callers put throw before it only to satisfy
        // flow analysis.
        throw (T) thrown;
    }
}

/*
 * Routes raw touch events on a control-panel slider to press and release handling, then to a
 * GestureDetector driven by a SliderGestureListener in the same mode. Mode 0 serves a
 * SliderTouchHandler's VerticalSliderView; mode 1 serves a BigSliderTouchHandler's slider. On
 * ACTION_DOWN it blocks touch handling on the surrounding ControlCenterView and records the
 * slider's starting progress for onScroll's drag maths. On ACTION_UP or ACTION_CANCEL it writes
 * the pending volume or brightness and restores touch handling. The scrolled flag, shared with
 * SliderGestureListener, lets permission requests fire once per drag rather than on every move.
 */
package widget.slider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.tasks.PermissionChecker;

import app.datastore.ConfigListener;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.os.Build;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import callbacks.OnProgressChangeListener;
import callbacks.PermissionHelper;
import callbacks.SliderListener;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.util.DeviceUtils;
import com.calrinia.ioslauncher.util.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;

import listeners.ProgressChangeHandler;

import panel.ControlCenterPermissionListener;
import panel.ControlCenterSliderListener;
import app.controlcenter.panel.ControlCenterView;
import panel.StepVolumeTask;

import permission.SettingsPermissionHelper;

import ui.ToastUtils;

public final class SliderTouchListener implements View.OnTouchListener {
    /**
     * Cleared on each ACTION_DOWN here and set by SliderGestureListener.onScroll on the first
     * scroll of a drag.
     */
    public boolean scrolled;
    public final int mode;
    public final GestureDetector gestureDetector;
    /**
     * A SliderTouchHandler in mode 0 or a BigSliderTouchHandler in mode 1; both onTouch and
     * SliderGestureListener cast it according to the mode.
     */
    public final Object owner;

    public SliderTouchListener(Context context, BigSliderTouchHandler adapter) {
        mode = 1;
        // The detector's listener gets the same mode, so both sides take matching branches.
        GestureDetector gestureDetectorListener = new GestureDetector(context, new SliderGestureListener((View.OnTouchListener) this, 1));
        this.gestureDetector = gestureDetectorListener;
        this.owner = adapter;
    }

    public SliderTouchListener(Context context, SliderTouchHandler mAdapter) {
        mode = 0;
        GestureDetector gestureDetectorListener = new GestureDetector(context, new SliderGestureListener((View.OnTouchListener) this, 0));
        this.gestureDetector = gestureDetectorListener;
        this.owner = mAdapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        SliderTouchListener listener = (SliderTouchListener) this;
        // A new drag starts unscrolled, so its first scroll event is told apart.
        if (event.getAction() == 0) {
            listener.scrolled = false;
        }
        switch (mode) {
            case 0: {
                int action = event.getAction();
                if (action == 0) {
                    SliderTouchHandler mAdapter = (SliderTouchHandler) listener.owner;
                    Context context = mAdapter.context;
                    VerticalSliderView mView = mAdapter.slider;
                    // Without write-settings permission, a press notifies the delegate and
                    // requests permission, and progressStart is not updated.
                    if (!PermissionUtils.canWriteSettings(context)) {
                        PermissionListener mDelegate = mView.permissionListener;
                        if (mDelegate != null) {
                            ((ControlCenterPermissionListener) mDelegate).onPermissionDenied();
                        }
                        PermissionChecker.requestPermission(context);
                    } else {
                        SliderListener mListener = mView.sliderListener;
                        if (mListener != null) {
                            ControlCenterView mControlCenterView = ((ControlCenterSliderListener) mListener).controlCenterView;
                            // The panel, its pager and its landscape scroller stop taking touches
                            // so they do not steal the vertical drag; release turns all three back
                            // on.
                            mControlCenterView.setDisTouch(true);
                            mControlCenterView.getViewPager().touchDisabled = true;
                            mControlCenterView.getMScrollLandscape().setTouchDis(true);
                        }
                        mView.onPressed();
                        // Baseline for onScroll: the new progress is this value minus the drag
                        // distance as a percent of height.
                        mView.progressStart = mView.progressView.getProgress();
                    }
                } else if (action == 1 || action == 3) {
                    SliderTouchHandler mAdapter = (SliderTouchHandler) listener.owner;
                    Context context = mAdapter.context;
                    VerticalSliderView mView = mAdapter.slider;
                    if (!PermissionUtils.canWriteSettings(context)) {
                        PermissionListener mDelegate = mView.permissionListener;
                        if (mDelegate != null) {
                            ((ControlCenterPermissionListener) mDelegate).onPermissionDenied();
                        }
                        PermissionChecker.requestPermission(context);
                    } else {
                        SliderListener mListener = mView.sliderListener;
                        if (mListener != null) {
                            ControlCenterSliderListener panelListener = (ControlCenterSliderListener) mListener;
                            ControlCenterView mControlCenterView = panelListener.controlCenterView;
                            if (PermissionUtils.canWriteSettings(mControlCenterView.getContext())) {
                                // Only onScroll writes mPendingView and mPendingValue, so a press
                                // with no scroll leaves their earlier values in place.
                                if (Intrinsics.areEqual(mControlCenterView.mPendingView, mControlCenterView.getMViewVolume())) {
                                    // While the silent toggle is on, the volume slider snaps back
                                    // to 0 and no volume is written.
                                    if (mControlCenterView.getMViewSilent().toggle.checked) {
                                        mControlCenterView.getMViewVolume().setProgress(0);
                                    } else {
                                        AudioManager mAudioManager = mControlCenterView.getMAudioManager();
                                        Intrinsics.checkNotNull(mAudioManager);
                                        // Converts percent to stream steps with integer division:
                                        // a pending value of 50 with a maximum of 15 gives 750 /
                                        // 100 = 7.
                                        int vol = mAudioManager.getStreamMaxVolume(3) * mControlCenterView.mPendingValue / 100;
                                        String manufacturer = Build.MANUFACTURER;
                                        String model = Build.MODEL;
                                        // Manufacturer and model are joined and lower-cased, so a
                                        // match in either one selects the other path.
                                        if (!(manufacturer + model).toLowerCase().contains("oppo")
                                                && !(manufacturer + model).toLowerCase().contains("oneplus")) {
                                            AudioManager mAudioManager2 = mControlCenterView.getMAudioManager();
                                            if (mAudioManager2 != null) {
                                                mAudioManager2.setStreamVolume(3, vol, 0);
                                            }
                                        } else {
                                            // OPPO and OnePlus: go through the media controller, or step the volume towards the target
                                            AudioManager mAudioManager3 = mControlCenterView.getMAudioManager();
                                            Intrinsics.checkNotNull(mAudioManager3);
                                            int currentVol = mAudioManager3.getStreamVolume(3);
                                            MediaController mMediaController = mControlCenterView.mMediaController;
                                            if (mMediaController != null) {
                                                mMediaController.setVolumeTo(vol, 0);
                                            } else {
                                                // Steps up (+1) when the current volume is below the
                                                // target and down (−1) otherwise. StepVolumeTask
                                                // runs in a main-dispatcher coroutine, with
                                                // ConfigListener attached for completion.
                                                int direction = currentVol < vol ? 1 : -1;
                                                CoroutineDispatcher io = Dispatchers.getDefault();
                                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                        new StepVolumeTask(currentVol, vol, panelListener.controlCenterView, direction, null))
                                                        .invokeOnCompletion(new ConfigListener(mControlCenterView, 3));
                                            }
                                        }
                                        // Runs on every non-silent path. The stepping path only
                                        // launches the coroutine and does not wait for it.
                                        mControlCenterView.mLastVolume = vol;
                                        mControlCenterView.mVolumeLocked = true;
                                        mControlCenterView.updateVolume(mControlCenterView.mPendingValue);
                                        int pendingValue = mControlCenterView.mPendingValue;
                                        // The listener gets the percent, not the stream step
                                        // count.
                                        mControlCenterView.mVolumeListener.onVolumeChanged(pendingValue);
                                    }
                                } else if (Intrinsics.areEqual(mControlCenterView.mPendingView, mControlCenterView.getMViewBright())) {
                                    Context mContext = mControlCenterView.mContext;
                                    ContentResolver contentResolver = mContext.getContentResolver();
                                    int pendingValue = mControlCenterView.mPendingValue;
                                    // Brightness is written as the pending percent of
                                    // getBrightnessOn(mContext).
                                    Settings.System.putInt(contentResolver, "screen_brightness",
                                            ControlCenterView.getBrightnessOn(mContext) * pendingValue / 100);
                                }
                            } else {
                                // Reached when the panel's own context lacks permission: it calls
                                // openWifi on the helper, then opens settings, and writes no
                                // value.
                                PermissionHelper mPermissionHelper = mControlCenterView.mPermissionHelper;
                                Intrinsics.checkNotNull(mPermissionHelper);
                                ((SettingsPermissionHelper) mPermissionHelper).openWifi();
                                mControlCenterView.openSettings();
                            }
                            // Undoes the three blocks set on ACTION_DOWN.
                            mControlCenterView.setDisTouch(false);
                            mControlCenterView.getViewPager().touchDisabled = false;
                            mControlCenterView.getMScrollLandscape().setTouchDis(false);
                        }
                    }
                }
                // Every event goes to the detector after press handling, so onScroll sees the
                // progressStart set above and the cleared scrolled flag.
                this.gestureDetector.onTouchEvent(event);
                // Returning true keeps the view receiving the move and up events of the same
                // gesture.
                return true;
            }
            default: {
                BigSliderTouchHandler mAdapter = (BigSliderTouchHandler) listener.owner;
                if (event.getAction() == 0) {
                    // The listener may be absent on press, but on release checkNotNull requires
                    // it.
                    OnProgressChangeListener mListener = mAdapter.slider.getOnProgressChange();
                    if (mListener != null) {
                        ProgressChangeHandler mDelegate = (ProgressChangeHandler) mListener;
                        switch (mDelegate.kind) {
                            case 0: {
                                ControlCenterView controlCenterView = (ControlCenterView) mDelegate.target;
                                controlCenterView.setDisTouch(true);
                                // Kind 0 blocks the panel and its landscape scroller, but not the
                                // view pager as mode 0 does.
                                controlCenterView.getMScrollLandscape().setTouchDis(true);
                                break;
                            }
                        }
                    }
                    mAdapter.slider.onPressed();
                    // Baseline for onScroll's drag mapping, taken from progressBig.
                    mAdapter.slider.setProgressStart(mAdapter.slider.getProgressBig().getProgress());
                } else if (event.getAction() == 1 || event.getAction() == 3) {
                    OnProgressChangeListener mListener = mAdapter.slider.getOnProgressChange();
                    Intrinsics.checkNotNull(mListener);
                    ProgressChangeHandler mDelegate = (ProgressChangeHandler) mListener;
                    switch (mDelegate.kind) {
                        case 0: {
                            ControlCenterView controlCenterView = (ControlCenterView) mDelegate.target;
                            controlCenterView.setDisTouch(false);
                            controlCenterView.getMScrollLandscape().setTouchDis(false);
                            break;
                        }
                        default: {
                            try {
                                VolumeAdjuster mClicker = (VolumeAdjuster) mDelegate.target;
                                // progress and view were stored by SliderGestureListener.onScroll
                                // during the drag.
                                int progress = mClicker.progress;
                                AudioManager audioManager = mClicker.audioManager;
                                Intrinsics.checkNotNull(mClicker.view);
                                // view ids are 1000 + the audio stream type
                                int streamMaxVolume = progress * audioManager.getStreamMaxVolume(mClicker.view.getId() - 1000) / 100;
                                VolumeAdjuster mAdapter2 = (VolumeAdjuster) mDelegate.target;
                                // Any id other than 1003, which the subtraction maps to stream 3,
                                // sets its own stream directly; only stream 3 gets brand-specific
                                // handling.
                                if (mAdapter2.view == null || mAdapter2.view.getId() != 1003) {
                                    AudioManager audioManager2 = ((VolumeAdjuster) mDelegate.target).audioManager;
                                    Intrinsics.checkNotNull(((VolumeAdjuster) mDelegate.target).view);
                                    audioManager2.setStreamVolume(mClicker.view.getId() - 1000, streamMaxVolume, 0);
                                } else if (DeviceUtils.isBrand("oppo") || DeviceUtils.isBrand("oneplus")) {
                                    int currentVol = ((VolumeAdjuster) mDelegate.target).audioManager.getStreamVolume(3);
                                    int direction = currentVol < streamMaxVolume ? 1 : -1;
                                    if (mClicker.mediaController != null) {
                                        mClicker.mediaController.setVolumeTo(streamMaxVolume, 0);
                                    } else {
                                        CoroutineDispatcher io = Dispatchers.getDefault();
                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                new SliderStepVolumeTask(currentVol, streamMaxVolume, mClicker, direction, null))
                                                .invokeOnCompletion(NoOpCompletionHandler.INSTANCE);
                                    }
                                } else {
                                    mClicker.audioManager.setStreamVolume(3, streamMaxVolume, 0);
                                }
                            } catch (Exception e) {
                                // Any exception thrown while writing the volume shows the
                                // permission_not_grant toast instead of propagating.
                                VolumeAdjuster ic = (VolumeAdjuster) mDelegate.target;
                                Context context = ic.hostView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                String string = ic.hostView.getContext().getString(R.string.permission_not_grant);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                ToastUtils.show(context, string, 0);
                            }
                            break;
                        }
                    }
                }
                this.gestureDetector.onTouchEvent(event);
                return true;
            }
        }
    }
}

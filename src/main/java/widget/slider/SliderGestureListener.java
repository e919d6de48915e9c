/*
 * Turns gestures on a control-panel slider into progress, volume, brightness and expand actions,
 * with a branch for each mode. Mode 0 serves a slider owned by a SliderTouchHandler; any other
 * mode serves one owned by a BigSliderTouchHandler. It reads and sets the owning
 * SliderTouchListener's scrolled flag, which onTouch clears on each press, to tell the first
 * scroll event of a drag from later ones. In mode 0 a drag only records a pending value on the
 * ControlCenterView, and SliderTouchListener applies it on release. In the other mode the drag
 * applies volume or brightness at once, or stores the value on a VolumeAdjuster for release.
 */
package widget.slider;

import app.tasks.PermissionChecker;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import callbacks.OnProgressChangeListener;
import callbacks.PermissionHelper;
import callbacks.SliderListener;

import com.calrinia.ioslauncher.util.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;

import listeners.ProgressChangeHandler;

import panel.ControlCenterPermissionListener;
import panel.ControlCenterSliderListener;
import app.controlcenter.panel.ControlCenterView;

import permission.SettingsPermissionHelper;

public final class SliderGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Every branch casts touchListener to SliderTouchListener and its owner to the handler type
     * that matches the mode, so they must agree.
     */
    public int mode;
    public final View.OnTouchListener touchListener;

    public SliderGestureListener(final View.OnTouchListener touchListener, int value) {
        mode = value;
        this.touchListener = touchListener;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // A long press opens the expanded view only for the panel's volume or brightness slider,
        // as matched by Intrinsics.areEqual.
        switch (mode) {
            case 0: {
                SliderTouchListener listener = (SliderTouchListener) touchListener;
                super.onLongPress(e);
                SliderTouchHandler mAdapter = (SliderTouchHandler) listener.owner;
                // Without write-settings permission, the delegate is told first, the system
                // request follows, and nothing expands.
                if (!PermissionUtils.canWriteSettings(mAdapter.context)) {
                    PermissionListener mDelegate = mAdapter.slider.permissionListener;
                    if (mDelegate != null) {
                        ((ControlCenterPermissionListener) mDelegate).onPermissionDenied();
                    }
                    PermissionChecker.requestPermission(mAdapter.context);
                } else {
                    SliderListener mListener = mAdapter.slider.sliderListener;
                    if (mListener != null) {
                        ControlCenterView mControlCenterView = ((ControlCenterSliderListener) mListener).controlCenterView;
                        if (Intrinsics.areEqual(mAdapter.slider, mControlCenterView.getMViewVolume()) || Intrinsics.areEqual(mAdapter.slider, mControlCenterView.getMViewBright())) {
                            mAdapter.slider.showExpanded(mControlCenterView);
                            mControlCenterView.resetAll();
                        }
                    }
                }
                break;
            }
            default: {
                SliderTouchListener listener = (SliderTouchListener) touchListener;
                super.onLongPress(e);
                BigSliderTouchHandler adapter = (BigSliderTouchHandler) listener.owner;
                // Only a ProgressChangeHandler of kind 0, whose target is the ControlCenterView,
                // can expand the slider; other kinds ignore the long press.
                if (adapter.slider.getOnProgressChange() != null) {
                    OnProgressChangeListener progressListener = adapter.slider.getOnProgressChange();
                    Intrinsics.checkNotNull(progressListener);
                    ProgressChangeHandler change = (ProgressChangeHandler) progressListener;
                    switch (change.kind) {
                        case 0: {
                            ControlCenterView controlCenterView = (ControlCenterView) change.target;
                            if (Intrinsics.areEqual(adapter.slider, controlCenterView.getMViewVolume()) || Intrinsics.areEqual(adapter.slider, controlCenterView.getMViewBright())) {
                                adapter.slider.showExpanded(controlCenterView);
                                controlCenterView.resetAll();
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (mode) {
            case 0: {
                SliderTouchListener listener = (SliderTouchListener) touchListener;
                // Read before the flag is set, so it is true only for the first scroll event of
                // the current press.
                boolean firstScroll = !listener.scrolled;
                if (!listener.scrolled) {
                    listener.scrolled = true;
                }
                SliderTouchHandler mAdapter = (SliderTouchHandler) listener.owner;
                float rawY = e2.getRawY() - e1.getRawY();
                // Without permission, a drag requests it once and leaves progress unchanged.
                if (!PermissionUtils.canWriteSettings(mAdapter.context)) {
                    if (firstScroll) {
                        PermissionListener mDelegate = mAdapter.slider.permissionListener;
                        if (mDelegate != null) {
                            ((ControlCenterPermissionListener) mDelegate).onPermissionDenied();
                        }
                        PermissionChecker.requestPermission(mAdapter.context);
                    }
                } else {
                    // The drag distance becomes a percent of the slider's height, and upward
                    // movement raises it. With progressStart 40, a height of 400 and a finger 100
                    // px higher (rawY −100): 40 + 100 × 100 / 400 = 65. Distance is measured from
                    // the press point e1, so no rounding builds up between events.
                    int progress = (int) (mAdapter.slider.progressStart - rawY * 100.0f / mAdapter.slider.getHeight());
                    // Clamps the result to 0–100.
                    int min = (int) Math.max(0.0, Math.min(progress, 100.0));
                    mAdapter.slider.setProgress(min);
                    SliderListener mListener = mAdapter.slider.sliderListener;
                    if (mListener != null) {
                        ControlCenterView mControlCenterView = ((ControlCenterSliderListener) mListener).controlCenterView;
                        // Only recorded here; the volume or brightness write waits for ACTION_UP
                        // or ACTION_CANCEL in SliderTouchListener.onTouch.
                        mControlCenterView.mPendingValue = min;
                        mControlCenterView.mPendingView = mAdapter.slider;
                    }
                }
                break;
            }
            default: {
                SliderTouchListener listener = (SliderTouchListener) touchListener;
                boolean firstScroll = !listener.scrolled;
                if (!listener.scrolled) {
                    listener.scrolled = true;
                }
                BigSliderTouchHandler adapter = (BigSliderTouchHandler) listener.owner;
                float rawY = e2.getRawY() - e1.getRawY();
                // Same drag-to-percent mapping as mode 0, based on the progressStart saved when
                // the press began.
                int progress = (int) (adapter.slider.getProgressStart() - rawY * 100.0f / adapter.slider.getHeight());
                if (progress < 0) {
                    progress = 0;
                } else if (progress > 100) {
                    progress = 100;
                }
                adapter.slider.setProgress(progress);
                if (adapter.slider.getOnProgressChange() != null) {
                    OnProgressChangeListener progressListener = adapter.slider.getOnProgressChange();
                    Intrinsics.checkNotNull(progressListener);
                    ProgressChangeHandler change = (ProgressChangeHandler) progressListener;
                    switch (change.kind) {
                        case 0: {
                            ControlCenterView controlCenterView = (ControlCenterView) change.target;
                            if (PermissionUtils.canWriteSettings(controlCenterView.getContext())) {
                                if (Intrinsics.areEqual(adapter.slider, controlCenterView.getMViewVolume())) {
                                    // Written on every scroll event. Stream 3 is STREAM_MUSIC, and
                                    // integer division rounds down: progress 65 with a maximum of
                                    // 15 sets 975 / 100 = 9.
                                    AudioManager mAudioManager = controlCenterView.getMAudioManager();
                                    Intrinsics.checkNotNull(mAudioManager);
                                    AudioManager mAudioManager2 = controlCenterView.getMAudioManager();
                                    Intrinsics.checkNotNull(mAudioManager2);
                                    mAudioManager.setStreamVolume(3, progress * mAudioManager2.getStreamMaxVolume(3) / 100, 0);
                                } else {
                                    ContentResolver contentResolver = controlCenterView.getContext().getContentResolver();
                                    Context mContext = controlCenterView.getContext();
                                    Intrinsics.checkNotNullExpressionValue(mContext, "getContext(...)");
                                    // Any slider other than the volume view is treated as
                                    // brightness, scaled by getBrightnessOn. If that returns 255,
                                    // progress 50 stores 127.
                                    Settings.System.putInt(contentResolver, "screen_brightness", ControlCenterView.getBrightnessOn(mContext) * progress / 100);
                                }
                            } else {
                                // Without permission, the first scroll event of a drag opens the
                                // permission and settings screens.
                                if (firstScroll) {
                                    PermissionHelper mPermissionHelper = controlCenterView.mPermissionHelper;
                                    Intrinsics.checkNotNull(mPermissionHelper);
                                    ((SettingsPermissionHelper) mPermissionHelper).openWifi();
                                    controlCenterView.openSettings();
                                }
                            }
                            break;
                        }
                        default: {
                            // Other kinds only store the value and the slider on the
                            // VolumeAdjuster; SliderTouchListener writes the stream volume on
                            // release.
                            VolumeAdjuster adjuster = (VolumeAdjuster) change.target;
                            adjuster.progress = progress;
                            adjuster.view = adapter.slider;
                            break;
                        }
                    }
                }
                break;
            }
        }
        // Returns the base result, so scroll events are not reported as consumed here.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * Both modes defer to the base behaviour.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (mode) {
            case 0:
                return super.onSingleTapConfirmed(e);
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Mode 0 is for a listener owned by a SliderTouchHandler.
     */
    public SliderGestureListener(SliderTouchListener touchListener) {
        this((View.OnTouchListener) touchListener, 0);
    }

    // the second argument is ignored; this overload always uses mode 1
    public SliderGestureListener(SliderTouchListener touchListener, int variant) {
        this((View.OnTouchListener) touchListener, 1);
    }
}

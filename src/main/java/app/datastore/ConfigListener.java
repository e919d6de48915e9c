package app.datastore;

import android.content.Context;

import app.ads.screen.AdType;
import app.controlcenter.panel.ControlCenterView;
import dorsatia.AdsInitializer;
import app.nativeads.NativeFullScreenAd;
import kotlin.Unit;
import schedule.NightShiftTimer;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks, the kind picking the body: 8 the SDK start job of AdsInitializer ended
 * (no longer initializing); 9 a full-screen native show job ended (no longer showing); 10 "same
 * ad view as the owner" test of a screen's ad list; 4 the controls editor's add slot was tapped; 7
 * a control was picked on the add-control sheet; 3 the panel's volume stepping ended (the volume
 * is no longer held); 5 the night-shift schedule on/off, through apply.
 */
@SuppressWarnings("rawtypes")
public final class ConfigListener implements Function1 {
    public final Object owner;
    public final int kind;

    public ConfigListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 5: turns the owner's night-shift schedule on or off. */
    public void apply(boolean enabled) {
        invoke(enabled);
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 8:
                // Whatever way the start job ended, a later initialize starts again or answers.
                ((AdsInitializer) owner).initializing = false;
                return Unit.INSTANCE;
            case 9:
                ((NativeFullScreenAd) owner).showing = false;
                return Unit.INSTANCE;
            case 4:
                ((dragdrop.ControlPanelBuilder) owner).onAddSlotClick();
                return Unit.INSTANCE;
            case 7:
                ((com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet) owner).onControlPicked((com.calrinia.ioslauncher.model.ItemControl) arg);
                return Unit.INSTANCE;
            case 10:
                return java.util.Objects.equals(((AdType) arg).getViewId(), ((AdType) owner).getViewId());
            case 3:
                ((ControlCenterView) owner).mVolumeLocked = false;
                return Unit.INSTANCE;
            case 5:
                NightShiftTimer.apply((Context) owner, (Boolean) arg);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}

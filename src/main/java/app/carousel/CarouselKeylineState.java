package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

import state.KeylineStateBase;

/**
 * orientationMode chooses which padding each bound includes. Mode 0 uses left and right padding;
 * other modes use top and bottom.
 */
public final class CarouselKeylineState extends KeylineStateBase {
    public final int orientationMode;
    public final CarouselLayoutManager layoutManager;

    public CarouselKeylineState(int value, CarouselLayoutManager layoutManager, int orientationMode) {
        super(value);
        this.orientationMode = orientationMode;
        this.layoutManager = layoutManager;
    }

    /**
     * In mode 0 this is E minus right padding, e.g. E = 1080 and paddingRight = 24 give 1056.
     * Other modes return E unchanged.
     */
    public final int getEndBound() {
        int orientationMode = this.orientationMode;
        androidx.recyclerview.widget.a_2 layoutManager = this.layoutManager;
        switch (orientationMode) {
            case 0:
                return layoutManager.E - layoutManager.getPaddingRight();
            default:
                return layoutManager.E;
        }
    }

    /**
     * Mode 0 always yields 0 because the inner switch sees the same mode. Other modes return
     * getEndBound, which is E, when U0() is true, otherwise 0.
     */
    public final int getStartBound() {
        int bound = 0;
        CarouselLayoutManager layoutManager = this.layoutManager;
        int orientationMode = this.orientationMode;
        switch (orientationMode) {
            case 0:
                switch (orientationMode) {
                    case 0:
                        break;
                    default:
                        bound = layoutManager.getPaddingTop();
                        break;
                }
                return bound;
            default:
                if (layoutManager.U0()) {
                    bound = getEndBound();
                } else {
                    switch (orientationMode) {
                        case 0:
                            bound = layoutManager.getPaddingLeft();
                            break;
                        default:
                            break;
                    }
                }
                return bound;
        }
    }
}

package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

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

    /** The helper for the carousel's current orientation (the library keeps its own in a private field). */
    public static CarouselKeylineState of(RecyclerView recyclerView) {
        CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
        return new CarouselKeylineState(layoutManager.getOrientation(), layoutManager, layoutManager.getOrientation());
    }

    /**
     * In mode 0 this is the width minus right padding, e.g. 1080 and paddingRight = 24 give 1056.
     * Other modes return the width unchanged.
     */
    public final int getEndBound() {
        int orientationMode = this.orientationMode;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        switch (orientationMode) {
            case 0:
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            default:
                return layoutManager.getWidth();
        }
    }

    /**
     * Mode 0 (horizontal) gives getEndBound when the layout is right-to-left, otherwise the left
     * padding. Other modes (vertical) give the top padding.
     */
    public final int getStartBound() {
        int bound = 0;
        CarouselLayoutManager layoutManager = this.layoutManager;
        int orientationMode = this.orientationMode;
        switch (orientationMode) {
            default:
                switch (orientationMode) {
                    case 0:
                        break;
                    default:
                        bound = layoutManager.getPaddingTop();
                        break;
                }
                return bound;
            case 0:
                if (layoutManager.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL) {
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

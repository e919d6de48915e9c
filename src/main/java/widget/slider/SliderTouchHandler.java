package widget.slider;

import android.content.Context;

/** A panel slider and its context, the owner of its SliderTouchListener (mode 0). */
public final class SliderTouchHandler {
    public final Context context;
    public final VerticalSliderView slider;

    public SliderTouchHandler(Context context, VerticalSliderView slider) {
        this.context = context;
        this.slider = slider;
    }
}

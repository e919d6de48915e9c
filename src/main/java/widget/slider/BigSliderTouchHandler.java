package widget.slider;

/** An expanded slider, the owner of its SliderTouchListener (mode 1). */
public final class BigSliderTouchHandler {
    public final BigSliderView slider;

    public BigSliderTouchHandler(BigSliderView slider) {
        this.slider = slider;
    }
}

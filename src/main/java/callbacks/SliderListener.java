package callbacks;

/** Links a panel slider to its panel (panel.ControlCenterSliderListener). */
public interface SliderListener {
}

package widget.slider;

// Slider tile of the panel; the controls editor only keeps fields of this type.
public class ControlTile {
}

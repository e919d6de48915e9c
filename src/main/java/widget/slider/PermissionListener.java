package widget.slider;

/** Told when a slider is touched without the write-settings permission. */
public interface PermissionListener {
}

package controls;

/** Panel callback: refresh after a click that needs a permission. */
public interface ControlCallbacks {
    void refresh();
}

package controls;

import com.calrinia.ioslauncher.model.ItemControl;

/** Panel callback: a custom control tile was chosen. */
public interface ControlCallback {
    void selectItem(ItemControl control);
}

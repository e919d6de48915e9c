package callbacks;

import com.calrinia.ioslauncher.model.ItemIcon;

// Told which app row of the recorder picker was chosen.
public interface AnimationMode {
    void onSelectedApp(boolean selected, ItemIcon itemIcon);
}

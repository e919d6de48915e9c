package callbacks;

import android.view.View;

// Told which option view was tapped.
public interface LayoutClickCallback {
    void onLayoutClick(View option);
}

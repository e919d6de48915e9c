package binding;

import android.view.View;

// A view binding: hands back the root view it was built from (androidx.viewbinding.ViewBinding's role).
public interface BindingContract {
    View getRoot();
}

/*
 * Copies the add-control sheet's search text into its view model's searchQuery after every edit;
 * the before and on-change hooks do nothing.
 */
package text;

import android.text.Editable;
import android.text.TextWatcher;

import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;

// Search box of the add-control sheet (kind 1): the typed text becomes the view model's query.
public final class SearchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public SearchTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The cast holds only for an AddItemControlBottomSheet owner; kind is not checked, so another
     * owner throws ClassCastException.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((AddItemControlBottomSheet) owner).getViewModel().searchQuery.setValue(s.toString());
    }
}

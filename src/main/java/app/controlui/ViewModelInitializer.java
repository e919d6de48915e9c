/*
 * A zero-argument factory for the add-control sheet, selected by a type code. Type 0 builds a
 * ControlPagerAdapter from the sheet's context and a ConfigListener. Any other type fetches
 * ControlsViewModel through a ViewModelProvider scoped to the sheet's activity, so every caller in
 * that activity gets the same instance.
 */
package app.controlui;

import androidx.lifecycle.ViewModelProvider;

import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;

import adapters.ControlPagerAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.datastore.ConfigListener;

import app.controls.ControlsViewModel;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final int type;
    public final AddItemControlBottomSheet sheet;

    public ViewModelInitializer(AddItemControlBottomSheet addItemControlBottomSheet, int type) {
        super(0);
        this.type = type;
        this.sheet = addItemControlBottomSheet;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        AddItemControlBottomSheet addItemControlBottomSheet = this.sheet;
        switch (type) {
            case 0:
                // requireContext throws when the sheet is not attached, so this must run while it
                // is attached.
                return new ControlPagerAdapter(addItemControlBottomSheet.requireContext(), new ConfigListener(addItemControlBottomSheet, 7));
            default:
                // requireActivity throws when the sheet has no activity.
                return (ControlsViewModel) new ViewModelProvider(addItemControlBottomSheet.requireActivity()).get(ControlsViewModel.class);
        }
    }
}

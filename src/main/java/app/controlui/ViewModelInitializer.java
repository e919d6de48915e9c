package app.controlui;

import androidx.lifecycle.i0_2;

import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;

import adapter.ControlPagerAdapter;

import function.DismissCallback;

import lambda.BaseLambda;
import lambda.TypeReflection;

import app.datastore.ConfigListener;

import app.controls.ControlsViewModel;

/**
 * Type 0 builds the pager adapter and any other type yields the ControlsViewModel. Each invoke
 * builds its result anew.
 */
public final class ViewModelInitializer extends BaseLambda implements DismissCallback {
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
                // The adapter is given a ConfigListener on this sheet, with argument 7.
                return new ControlPagerAdapter(addItemControlBottomSheet.K(), new ConfigListener(addItemControlBottomSheet, 7));
            default:
                return (ControlsViewModel) new i0_2(addItemControlBottomSheet.J()).a(TypeReflection.classOf(ControlsViewModel.class));
        }
    }
}

/*
 * Shows a bottom-anchored sheet with a permission request launcher, a title, a message, an image
 * and two action buttons, all built from ControlPageBinding. The constructor registers the
 * launcher through H, u inflates the binding, and C sizes and anchors the window. E fills in the
 * texts and the image and attaches debounced PermissionClickListener handlers, kinds 0 and 1, to
 * the two buttons.
 */
package com.calrinia.ioslauncher.screen.dialog;

import compat.AnimationMode;
import compat.PermissionChecker;

import results.ProductSettings;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.ioslauncher.util.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;

import dialogs.PermissionClickListener;

import app.ui.binding.ControlPageBinding;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

public final class BluetoothPermissionBottomSheet extends BaseDialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Registered once, at construction, by passing the RequestPermission contract and a
     * ProductSettings kind 8 callback to H; the result of that call is cast to
     * ActivityResultLauncher.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    public ControlPageBinding binding;
    public BluetoothAdapter bluetoothAdapter;

    static {
        DEFAULT_VALUE = 0;
    }

    public BluetoothPermissionBottomSheet() {
        super();
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        ProductSettings callback = new ProductSettings(8);
        this.permissionLauncher = (ActivityResultLauncher) H(contract, callback);
    }

    /**
     * Uses the same window setup as the other sheets: a transparent background, a width taken from
     * the display percentage, a WRAP_CONTENT height, half dim and bottom gravity. All of it is
     * skipped when B0 is null.
     */
    @Override
    public final void C() {
        super.C();
        Dialog dialog = B0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                ColorDrawable colorDrawable = new ColorDrawable(0);
                window.setBackgroundDrawable(colorDrawable);
            }
            WindowManager.LayoutParams layoutParamsObtain = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            layoutParamsObtain.copyFrom(window2 != null ? window2.getAttributes() : null);
            // For example, a 1440 px display with a percentage of 90 gives 1440*90/100 = 1296 px.
            layoutParamsObtain.width = (i().getDisplayMetrics().widthPixels * i().getInteger(2131427336)) / 100;
            layoutParamsObtain.height = -2;
            layoutParamsObtain.dimAmount = 0.5f;
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParamsObtain);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                window4.setGravity(80);
            }
        }
    }

    /**
     * Fills the views in binding and wires the buttons; binding must come from u, and each read
     * throws if it is null.
     */
    @Override
    public final void E(View view) {
        ControlPageBinding controlPageBinding;
        ControlPageBinding controlPageBinding2;
        ControlPageBinding controlPageBinding3;
        ControlPageBinding controlPageBinding4;
        Intrinsics.checkNotNullParameter(view, "view");
        ControlPageBinding controlPageBinding8 = this.binding;
        if (controlPageBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding = null;
        } else {
            controlPageBinding = controlPageBinding8;
        }
        // third and second get the text that j returns for their string ids, and first gets an
        // image resource. In this layout the binding's fields hold text views and an image,
        // whereas AddItemControlBottomSheet keeps a search field and a pager in the same fields.
        AppCompatTextView appCompatTextView = (AppCompatTextView) controlPageBinding.third;
        appCompatTextView.setText(j(2131952151));
        ControlPageBinding controlPageBinding9 = this.binding;
        if (controlPageBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding2 = null;
        } else {
            controlPageBinding2 = controlPageBinding9;
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) controlPageBinding2.second;
        appCompatTextView2.setText(j(2131951782));
        ControlPageBinding controlPageBinding10 = this.binding;
        if (controlPageBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding3 = null;
        } else {
            controlPageBinding3 = controlPageBinding10;
        }
        ImageView imgPermission = (ImageView) controlPageBinding3.first;
        imgPermission.setImageResource(2131755008);
        ControlPageBinding controlPageBinding11 = this.binding;
        if (controlPageBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding11 = null;
        }
        // setDebouncedClick attaches PermissionClickListener kind 0 to goSettings, after the field
        // read has been null-checked.
        AppCompatTextView btnGoSettings = (AppCompatTextView) controlPageBinding11.fourth;
        Intrinsics.checkNotNullExpressionValue(btnGoSettings, "goSettings");
        SettingsHelper.setDebouncedClick(btnGoSettings, new PermissionClickListener(this, 0));
        ControlPageBinding controlPageBinding12 = this.binding;
        if (controlPageBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding4 = null;
        } else {
            controlPageBinding4 = controlPageBinding12;
        }
        AppCompatTextView btnEnable = (AppCompatTextView) controlPageBinding4.fifth;
        Context context = btnEnable.getContext();
        // Reads the compat helper's shared state before resolving the drawable
        Object instance = PermissionChecker.instance;
        // The background is resolved with the button's own context rather than the fragment's.
        btnEnable.setBackground(AnimationMode.getDrawable(context, 2131230855));
        // The two listeners differ only in the kind number passed along with the sheet.
        SettingsHelper.setDebouncedClick(btnEnable, new PermissionClickListener(this, 1));
    }

    /**
     * Uses ControlPageBinding.inflate with the container instead of looking up views by hand. No
     * missing-view check happens here, so E depends on the fields that inflate sets.
     */
    @Override
    public final View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ControlPageBinding.inflate(inflater, container);
        ConstraintLayout root = this.binding.getConstraintRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}

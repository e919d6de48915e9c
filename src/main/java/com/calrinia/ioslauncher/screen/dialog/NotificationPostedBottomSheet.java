/*
 * Shows a bottom-anchored dialog built on the shared ControlPageBinding layout, filling its title,
 * message and icon from resources and wiring two buttons to NotificationPostedLambda handlers.
 * onCreateView inflates the layout and stores the binding, and E reads that binding back, so E
 * must run after onCreateView or it throws an uninitialized-property exception. C resizes, dims
 * and places the dialog window each time it runs. When the dialog is dismissed, onDismiss runs
 * whatever Function0 is held in dismissCallback.
 */
package com.calrinia.ioslauncher.screen.dialog;

import compat.AnimationMode;
import compat.ResourceLock;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import app.ui.binding.ControlPageBinding;

import app.controlui.NotificationPostedLambda;
import app.controlui.UnitLambda;

import kotlin.jvm.functions.Function0;

public final class NotificationPostedBottomSheet extends BaseDialogFragment {
   public static final int DEFAULT_REQUEST_CODE = 0;
   public ControlPageBinding binding;
   /**
    * Action run on every dismissal. The constructor sets it to UnitLambda.INSTANCE so onDismiss
    * can invoke it without a null check. The field is public, so a caller can swap in its own
    * action before dismissal; setting it to null would make onDismiss throw a
    * NullPointerException.
    */
   public Function0 dismissCallback;
   
   public NotificationPostedBottomSheet() {
      this.dismissCallback = UnitLambda.INSTANCE;
   }
   
   @Override
   public final void onDismiss(DialogInterface dialog) {
      // Kotlin runtime check: a null dialog throws here, before super.onDismiss or the callback
      // runs.
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.onDismiss(dialog);
      // The superclass finishes its own dismissal handling first, and only then does the callback
      // run.
      this.dismissCallback.invoke();
   }
   
   /**
    * Reworks the window of the Dialog held in B0, and changes nothing when B0 is null. Each window
    * step re-reads dialog.getWindow() and is skipped if that returns null.
    */
   @Override
   public final void C() {
      super.C();
      Dialog dialog = this.B0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // A ColorDrawable with color 0 has zero alpha, so the window background is transparent
            // and only the inflated layout draws.
            window.setBackgroundDrawable(new ColorDrawable(0));
         }
         // Starting from a copy of the current attributes keeps every field that is not
         // overwritten below; only width, height and dimAmount change.
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         Window currentWindow = dialog.getWindow();
         WindowManager.LayoutParams attributes;
         if (currentWindow != null) {
            attributes = currentWindow.getAttributes();
         } else {
            attributes = null;
         }
         params.copyFrom(attributes);
         // Example: with a resource value of 90 and widthPixels 1080, width = 90 * 1080 / 100 =
         // 972 px. Multiplying before dividing stops integer division from truncating the
         // percentage to zero first.
         int widthPixels = this.i().getDisplayMetrics().widthPixels;
         // Width is a percentage of the screen width, read from an integer resource.
         params.width = this.i().getInteger(2131427336) * widthPixels / 100;
         params.height = WindowManager.LayoutParams.WRAP_CONTENT;
         // Dims the content behind the dialog to half strength.
         params.dimAmount = (float)0.5;
         currentWindow = dialog.getWindow();
         if (currentWindow != null) {
            // The edited copy takes effect only once it is written back here.
            currentWindow.setAttributes(params);
         }
         currentWindow = dialog.getWindow();
         if (currentWindow != null) {
            currentWindow.setGravity(80);
         }
      }
   }
   
   /**
    * Stores the new binding in the field before returning its root, because E depends on that
    * stored value.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ConstraintLayout layout = (this.binding = ControlPageBinding.inflate(inflater, group)).getConstraintRoot();
      Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
      return layout;
   }
   
   /**
    * Fills the shared layout for this sheet: title and message text from string resources, then
    * the icon from an image resource, then both click handlers.
    */
   @Override
   public final void E(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ControlPageBinding pageBinding = this.binding;
      if (pageBinding == null) {
         // Each read of binding is re-checked. A null value means onCreateView has not stored it
         // yet, and the call throws UninitializedPropertyAccessException.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         ((AppCompatTextView)pageBinding.title).setText(this.j(2131952020));
         pageBinding = this.binding;
         if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            ((AppCompatTextView)pageBinding.message).setText(this.j(2131952021));
            pageBinding = this.binding;
            if (pageBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               ((ImageView)pageBinding.icon).setImageResource(2131755008);
               pageBinding = this.binding;
               if (pageBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  AppCompatTextView goSettings = (AppCompatTextView)pageBinding.goSettings;
                  Intrinsics.checkNotNullExpressionValue(goSettings, "goSettings");
                  // Both buttons get a NotificationPostedLambda bound to this sheet. The two
                  // lambdas differ only in the integer argument: 0 here, and 1 for the secondary
                  // button.
                  SettingsHelper.setDebouncedClick(goSettings, new NotificationPostedLambda(this, 0));
                  pageBinding = this.binding;
                  if (pageBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     View secondaryButton = (AppCompatTextView)pageBinding.secondaryButton;
                     Context context = secondaryButton.getContext();
                     Object lock = ResourceLock.LOCK;
                     // Replaces the secondary button's background with a drawable fetched through
                     // AnimationMode.getDrawable using the button's own context, before its click
                     // handler is attached.
                     secondaryButton.setBackground(AnimationMode.getDrawable(context, 2131230855));
                     SettingsHelper.setDebouncedClick(secondaryButton, new NotificationPostedLambda(this, 1));
                  }
               }
            }
         }
      }
   }
}

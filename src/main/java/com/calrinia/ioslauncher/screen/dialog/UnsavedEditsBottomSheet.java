/*
 * Shows a non-cancelable bottom-anchored dialog with save and exit buttons. It holds the attaching
 * context as an UnsavedEditsListener in callback. onAttach sets callback and x() clears it, so it
 * is only available between those calls. onCreateView checks for four labels and binds them into a
 * CardBinding, and E uses that binding to wire UnsavedEditsLambda handlers after calling
 * pushImpEvent. getScreen supplies the fixed screen name this ScreenHost reports.
 */
package com.calrinia.ioslauncher.screen.dialog;

import androidx.viewbinding.ViewBindings;
import host.ScreenHost;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.ioslauncher.util.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

import app.ui.binding.CardBinding;

import app.controlui.UnsavedEditsLambda;
import app.controlui.UnsavedEditsListener;

public final class UnsavedEditsBottomSheet extends BaseDialogFragment implements ScreenHost {
   public CardBinding binding;
   /**
    * Set by a successful cast in onAttach and cleared by x(). It stays null when the context does
    * not implement UnsavedEditsListener.
    */
   public UnsavedEditsListener callback;
   
   @Override
   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // A context that does not implement UnsavedEditsListener makes this cast throw. The
      // exception is caught, a toast with a string resource is shown, and callback is left
      // unchanged.
      try {
         this.callback = (UnsavedEditsListener)context;
      } catch (Exception e) {
         Analytics.showToast(context, context.getString(2131951797), 0);
      }
   }
   
   @Override
   public final void x() {
      super.x();
      // Clears the reference to the context, so the sheet does not hold it after x().
      this.callback = null;
   }
   
   /**
    * Uses the rate sheet's window setup, but with a 20 dp offset and the dialog made
    * non-cancelable. Nothing changes when B0 is null.
    */
   @Override
   public final void C() {
      super.C();
      Dialog dialog = this.B0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
         }
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         Window currentWindow = dialog.getWindow();
         WindowManager.LayoutParams attributes;
         if (currentWindow != null) {
            attributes = currentWindow.getAttributes();
         } else {
            attributes = null;
         }
         params.copyFrom(attributes);
         // Example: a resource value of 90 with widthPixels 1080 gives 972 px, because the
         // multiplication happens before the integer division.
         int widthPixels = this.i().getDisplayMetrics().widthPixels;
         // Width is a percentage of the screen width, read from an integer resource.
         params.width = this.i().getInteger(2131427336) * widthPixels / 100;
         params.height = WindowManager.LayoutParams.WRAP_CONTENT;
         params.dimAmount = (float)0.5;
         // At density 2.0, 20 dp becomes 40 px; the cast truncates any fraction.
         params.y = (int)(this.i().getDisplayMetrics().density * (float)20);
         currentWindow = dialog.getWindow();
         if (currentWindow != null) {
            currentWindow.setAttributes(params);
         }
         currentWindow = dialog.getWindow();
         if (currentWindow != null) {
            currentWindow.setGravity(80);
         }
         // The back key cannot cancel this dialog, so closing it is left to code such as the
         // button handlers set in E.
         dialog.setCancelable(false);
      }
   }
   
   /**
    * Uses the supplied inflater and parent with attachToRoot false, unlike the rate sheet, which
    * ignores them. Each lookup records its id in missingId first, so the exception names the first
    * absent child.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(2131558487, group, false);
      // Tracks which child is being looked up, for the error message below.
      int missingId = 2131361961;
      AppCompatTextView firstLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131361961);
      if (firstLabel != null) {
         missingId = 2131361963;
         AppCompatTextView secondLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131361963);
         if (secondLabel != null) {
            missingId = 2131362133;
            AppCompatTextView thirdLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362133);
            if (thirdLabel != null) {
               missingId = 2131362426;
               AppCompatTextView fourthLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362426);
               if (fourthLabel != null) {
                  // The four labels go into CardBinding in lookup order, and the binding is stored
                  // before the root is returned.
                  ConstraintLayout layout = (this.binding = new CardBinding((ConstraintLayout)view, firstLabel, secondLabel, thirdLabel, fourthLabel)).getRoot();
                  Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                  return layout;
               }
            }
         }
      }
      // Reached only when one of the lookups returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
   
   /**
    * pushImpEvent runs first on every call, before any binding read, so it still runs even when
    * the missing binding makes this method throw.
    */
   @Override
   public final void E(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.pushImpEvent();
      CardBinding cardBinding = this.binding;
      if (cardBinding != null) {
         AppCompatTextView button = (AppCompatTextView)cardBinding.btnSave;
         Intrinsics.checkNotNullExpressionValue(button, "btnSave");
         // btnSave and btnExit each get an UnsavedEditsLambda bound to this sheet, told apart by
         // the arguments 0 and 1.
         SettingsHelper.setDebouncedClick(button, new UnsavedEditsLambda(this, 0));
         cardBinding = this.binding;
         if (cardBinding != null) {
            button = (AppCompatTextView)cardBinding.btnExit;
            Intrinsics.checkNotNullExpressionValue(button, "btnExit");
            SettingsHelper.setDebouncedClick(button, new UnsavedEditsLambda(this, 1));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
   
   /**
    * Fixed screen name returned through the ScreenHost interface.
    */
   @Override
   public final String getScreen() {
      return "dialog_unsaved_edit";
   }
}

/*
 * Shows a bottom-anchored rating dialog. onCreateView inflates its layout, confirms that each
 * required child view exists and builds a RateBottomSheetBinding. E then attaches a
 * RateBarChangeListener to the rating bar and RateButtonLambda handlers to two text buttons. C
 * sizes the window to a percentage of the screen width, dims behind it and offsets it by 16 dp. E
 * reads the binding stored by onCreateView, so it must run afterwards or it throws.
 */
package com.calrinia.ioslauncher.screen.dialog;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.calrinia.ioslauncher.util.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.RateBottomSheetBinding;

import app.controlui.RateBarChangeListener;
import app.controlui.RateButtonLambda;

/**
 * Extends DialogFragment (through DialogFragmentNames) directly, unlike the sibling sheets. Its layout is checked view by view
 * in onCreateView.
 */
public final class RateBottomSheet extends DialogFragmentNames {
   public static final int DEFAULT_REQUEST_CODE = 0;
   /**
    * Assigned only in onCreateView, after every required child has been found; null until then.
    */
   public RateBottomSheetBinding binding;
   
   /**
    * Uses the same window setup as the other sheets in this package, plus a vertical offset.
    * Nothing changes when B0 is null.
    */
   @Override
   public final void C() {
      super.C();
      Dialog dialog = this.B0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Color 0 has zero alpha, giving a transparent window background behind the layout.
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
         // Copying first keeps all current attribute fields except the ones overwritten below.
         params.copyFrom(attributes);
         // Example: a resource value of 85 with widthPixels 1440 gives 85 * 1440 / 100 = 1224 px.
         int widthPixels = this.i().getDisplayMetrics().widthPixels;
         // Width is a percentage of the screen width, read from an integer resource.
         params.width = this.i().getInteger(2131427336) * widthPixels / 100;
         params.height = WindowManager.LayoutParams.WRAP_CONTENT;
         params.dimAmount = (float)0.5;
         // Converts 16 dp to pixels. At density 2.75 this is 2.75 * 16 = 44.0, so 44 px. The int
         // cast drops any fraction, so density 1.33 gives 21 rather than 21.28.
         params.y = (int)(this.i().getDisplayMetrics().density * (float)16);
         currentWindow = dialog.getWindow();
         if (currentWindow != null) {
            currentWindow.setAttributes(params);
         }
         currentWindow = dialog.getWindow();
         if (currentWindow != null) {
            currentWindow.setGravity(80);
         }
      }
   }
   
   /**
    * Uses the inflater and group parameters only for the null check and ignores them otherwise. It
    * inflates with the inflater cached in d0, creating it through y(null) on the first call and
    * reusing it after that.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      LayoutInflater layoutInflater = this.d0;
      if (layoutInflater == null) {
         layoutInflater = this.y(null);
         this.d0 = layoutInflater;
      }
      // Inflated with a null parent and attachToRoot false, so the root gets no layout parameters
      // from a container. The returned view is later cast to ConstraintLayout.
      View view = layoutInflater.inflate(2131558486, null, false);
      // Tracks which child is being looked up, for the error message below.
      int missingId = 2131362133;
      AppCompatTextView firstLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362133);
      if (firstLabel != null) {
         // Each step sets missingId before its lookup, so when a lookup returns null the id left
         // in missingId names the first absent child.
         missingId = 2131362195;
         // This child must exist, but it is not passed to the binding.
         if ((ImageView)ViewBindings.findChildViewById(view, 2131362195) != null) {
            missingId = 2131362242;
            AppCompatTextView secondLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362242);
            if (secondLabel != null) {
               missingId = 2131362426;
               AppCompatTextView thirdLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362426);
               if (thirdLabel != null) {
                  missingId = 2131362427;
                  AppCompatTextView fourthLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362427);
                  if (fourthLabel != null) {
                     missingId = 2131362428;
                     RatingBar ratingBar = (RatingBar)ViewBindings.findChildViewById(view, 2131362428);
                     if (ratingBar != null) {
                        ConstraintLayout layout;
                        // The binding receives the root, then the four labels and the rating bar
                        // in lookup order.
                        this.binding = new RateBottomSheetBinding(layout = (ConstraintLayout)view, firstLabel, secondLabel, thirdLabel, fourthLabel, ratingBar);
                        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                        return layout;
                     }
                  }
               }
            }
         }
      }
      // Reached only when some lookup returned null. getResourceName turns the id into its
      // resource name, so the message reports that name rather than the raw number.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
   
   /**
    * Each of the three reads of binding is null-checked and throws
    * UninitializedPropertyAccessException if onCreateView has not stored it.
    */
   @Override
   public final void E(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      RateBottomSheetBinding rateBinding = this.binding;
      if (rateBinding != null) {
         ((RatingBar)rateBinding.ratingBar).setOnRatingBarChangeListener(new RateBarChangeListener(this));
         rateBinding = this.binding;
         if (rateBinding != null) {
            AppCompatTextView later = rateBinding.later;
            Intrinsics.checkNotNullExpressionValue(later, "later");
            // later and rateNow both get a RateButtonLambda bound to this sheet, told apart by the
            // argument 0 or 1.
            SettingsHelper.setDebouncedClick(later, new RateButtonLambda(this, 0));
            rateBinding = this.binding;
            if (rateBinding != null) {
               AppCompatTextView rateNow = (AppCompatTextView)rateBinding.rateNow;
               Intrinsics.checkNotNullExpressionValue(rateNow, "rateNow");
               SettingsHelper.setDebouncedClick(rateNow, new RateButtonLambda(this, 1));
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}

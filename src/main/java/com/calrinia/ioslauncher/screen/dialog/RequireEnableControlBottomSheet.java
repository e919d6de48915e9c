/*
 * Shows a non-cancelable bottom-anchored dialog on the shared ControlPageBinding layout that leads
 * the user to PermissionActivity. onCreateView stores the binding, and E later fills it with a
 * title, message, icon and both button labels before wiring RequireEnableLambda handlers, so E
 * must follow onCreateView. openPermissionScreen logs an analytics click, launches
 * PermissionActivity and finishes the hosting activity. isEnableRequired combines three permission
 * and control checks into one condition. Both static helpers receive the sheet as a parameter
 * instead of using this.
 */
package com.calrinia.ioslauncher.screen.dialog;

import compat.AnimationMode;
import compat.ResourceLock;

import app.tasks.PermissionChecker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.calrinia.ioslauncher.screen.activity.PermissionActivity;
import com.calrinia.ioslauncher.util.PermissionUtils;
import com.calrinia.ioslauncher.util.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

import app.ui.binding.ControlPageBinding;

import app.controlui.RequireEnableLambda;

public final class RequireEnableControlBottomSheet extends BaseDialogFragment {
   public static final int DEFAULT_REQUEST_CODE = 0;
   public ControlPageBinding binding;
   
   /**
    * Works in three steps, in order: log the click (skipped when getContext() returns null), start
    * PermissionActivity using the Context from K(), then finish the Activity returned by e() if
    * there is one.
    */
   public static final void openPermissionScreen(RequireEnableControlBottomSheet sheet) {
      Context context = sheet.getContext();
      if (context != null) {
         // Event name example:
         // "btn_enable__com.calrinia.ioslauncher.screen.activity.PermissionActivity".
         // Renaming that class changes the logged name.
         Analytics.logEvent(context, "click", "btn_enable__".concat(PermissionActivity.class.getName()), "dialog_require_enable_control");
      }
      // The Intent is built from K() rather than the nullable context checked above. The flags
      // added next are given as a single combined integer.
      Intent intent = new Intent(sheet.K(), PermissionActivity.class);
      intent.addFlags(335577088);
      // The launch request is issued before the current activity is finished.
      sheet.startActivity(intent);
      Activity activity = sheet.e();
      if (activity != null) {
         activity.finish();
      }
   }
   
   /**
    * Returns true only when isGranted and hasPermissions both pass and isControlEnabled is false.
    * For example, true, true, false gives true, while isControlEnabled true gives false. Because
    * && short-circuits, neither PermissionUtils call runs when isGranted is false.
    */
   public static final boolean isEnableRequired(RequireEnableControlBottomSheet sheet) {
      return PermissionChecker.isGranted(sheet.K()) && PermissionUtils.hasPermissions(sheet.K()) && !PermissionUtils.isControlEnabled(sheet.K());
   }
   
   /**
    * Uses the same window setup as the sibling sheets, with a 20 dp vertical offset, and also
    * makes the dialog non-cancelable. Nothing changes when B0 is null.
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
         // Copying first keeps every attribute that is not overwritten below.
         params.copyFrom(attributes);
         // Example: a resource value of 90 with widthPixels 720 gives 90 * 720 / 100 = 648 px.
         int widthPixels = this.i().getDisplayMetrics().widthPixels;
         // Width is a percentage of the screen width, read from an integer resource.
         params.width = this.i().getInteger(2131427336) * widthPixels / 100;
         params.height = WindowManager.LayoutParams.WRAP_CONTENT;
         params.dimAmount = (float)0.5;
         // 20 dp in pixels: at density 3.0 this is 60 px, and any fractional result is truncated
         // by the cast.
         params.y = (int)(this.i().getDisplayMetrics().density * (float)20);
         currentWindow = dialog.getWindow();
         if (currentWindow != null) {
            currentWindow.setAttributes(params);
         }
         currentWindow = dialog.getWindow();
         if (currentWindow != null) {
            currentWindow.setGravity(80);
         }
         // With setCancelable(false) the back key no longer cancels the dialog, so it closes only
         // when code dismisses it. This is reapplied every time C runs, after the window changes.
         dialog.setCancelable(false);
      }
   }
   
   /**
    * Stores the binding before returning its root, because E reads that field.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ConstraintLayout layout = (this.binding = ControlPageBinding.inflate(inflater, group)).getConstraintRoot();
      Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
      return layout;
   }
   
   /**
    * Unlike the notification sheet, this also sets the text of both buttons before attaching their
    * handlers. Every binding read throws UninitializedPropertyAccessException if onCreateView has
    * not stored the binding.
    */
   @Override
   public final void E(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ControlPageBinding pageBinding = this.binding;
      if (pageBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         ((AppCompatTextView)pageBinding.title).setText(this.j(2131952149));
         pageBinding = this.binding;
         if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            ((AppCompatTextView)pageBinding.message).setText(this.j(2131951761));
            pageBinding = this.binding;
            if (pageBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               ((ImageView)pageBinding.icon).setImageResource(2131230883);
               pageBinding = this.binding;
               if (pageBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  ((AppCompatTextView)pageBinding.goSettings).setText(this.j(2131951793));
                  pageBinding = this.binding;
                  if (pageBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     ((AppCompatTextView)pageBinding.secondaryButton).setText(this.j(2131952120));
                     pageBinding = this.binding;
                     if (pageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     } else {
                        AppCompatTextView goSettings = (AppCompatTextView)pageBinding.goSettings;
                        Intrinsics.checkNotNullExpressionValue(goSettings, "goSettings");
                        // goSettings and the secondary button each get a RequireEnableLambda bound
                        // to this sheet, told apart by the arguments 0 and 1.
                        SettingsHelper.setDebouncedClick(goSettings, new RequireEnableLambda(this, 0));
                        pageBinding = this.binding;
                        if (pageBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        } else {
                           View secondaryButton = (AppCompatTextView)pageBinding.secondaryButton;
                           Context context = secondaryButton.getContext();
                           Object lock = ResourceLock.LOCK;
                           // The secondary button's background comes from
                           // AnimationMode.getDrawable with the button's context, and is set
                           // before its click handler.
                           secondaryButton.setBackground(AnimationMode.getDrawable(context, 2131230855));
                           SettingsHelper.setDebouncedClick(secondaryButton, new RequireEnableLambda(this, 1));
                        }
                     }
                  }
               }
            }
         }
      }
   }
}

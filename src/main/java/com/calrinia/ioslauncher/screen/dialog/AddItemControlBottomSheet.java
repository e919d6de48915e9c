/*
 * Shows a bottom-anchored sheet in which the user pages through controls, searches them and picks
 * one. u inflates the layout into binding. C sizes the dialog window to a share of the screen
 * width and derives the pager height and the adapter page width from that same value. E attaches
 * the lazily built adapter, the page callback, the indicator dots, the search watcher and two
 * coroutines, and v detaches the watcher and the callback that E attached. A pick is handed to the
 * hosting SettingControlActivity and then the sheet closes.
 */
package com.calrinia.ioslauncher.screen.dialog;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import callbacks.IndicatorListener;

import events.DragEventListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.ioslauncher.pageindicators.PageIndicatorDots;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ControlPageBinding;

import java.util.List;

import dialogs.ControlsLoader;
import dialogs.ControlsObserver;
import app.controlui.FocusChangeHandler;
import app.controlui.ItemControlValidator;
import app.controlui.ViewModelInitializer;

import helpers.AdHelper;

import app.controls.ControlsViewModel;

import text.SearchTextWatcher;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * C, E and v all read binding, which must be set by u first; every read of a null binding throws
 * through Intrinsics.
 */
public final class AddItemControlBottomSheet extends DialogFragmentNames {
    public static final int DEFAULT_VALUE;
    /**
     * One instance for the sheet's whole life, because v must pass the same object that E
     * registered for the callback to be removed.
     */
    public final DragEventListener pageChangeListener;
    /**
     * Built on the first getValue through ViewModelInitializer kind 0 and cast to
     * adapters.ControlPagerAdapter. C and E get the same instance, so the page width set in C
     * applies to the adapter that E puts on the pager.
     */
    public final Lazy adapterLazy;
    /**
     * Built on the first getViewModel call through ViewModelInitializer kind 1; E reads the saved
     * search query from it.
     */
    public final Lazy viewModelLazy;
    public ControlPageBinding binding;
    /**
     * Assigned in E and removed in v; if v runs without E having run, its null check throws.
     */
    public SearchTextWatcher textWatcher;
    public Function1 adapter;

    static {
        DEFAULT_VALUE = 0;
    }

    public AddItemControlBottomSheet() {
        super();
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, 1));
        this.adapter = ItemControlValidator.instance;
        this.adapterLazy = LazyKt.lazy(new ViewModelInitializer(this, 0));
        this.pageChangeListener = new DragEventListener(this, 2);
    }

    /**
     * Sizes and places the dialog window, then the pager and the adapter, and does nothing when B0
     * holds no dialog. Each getWindow result is null-checked, so a dialog without a window gets no
     * attribute or gravity change, but the pager sizing still runs.
     */
    @Override
    public final void C() {
        ControlPageBinding controlPageBinding;
        super.C();
        Dialog dialog = B0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the inflated layout's own background is
                // drawn.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                window.setBackgroundDrawable(colorDrawable);
            }
            WindowManager.LayoutParams layoutParamsObtain = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            // Starting from the current attributes keeps every setting that is not overwritten
            // below.
            layoutParamsObtain.copyFrom(window2 != null ? window2.getAttributes() : null);
            // The width is a percentage of the display width, using integer division: a 1080 px
            // display and an integer of 90 give 1080*90/100 = 972 px.
            int i = (i().getDisplayMetrics().widthPixels * i().getInteger(2131427336)) / 100;
            layoutParamsObtain.width = i;
            layoutParamsObtain.height = -2;
            layoutParamsObtain.dimAmount = 0.5f;
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParamsObtain);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                // 80 is Gravity.BOTTOM, which anchors the sheet to the bottom of the screen.
                window4.setGravity(80);
            }
            // The pager is three quarters as tall as the dialog is wide
            int height = (i / 4) * 3;
            // The pager height above is truncated before it is multiplied: i = 972 gives 243*3 =
            // 729 px, and i = 1001 gives 250*3 = 750 px.
            adapters.ControlPagerAdapter adapter = (adapters.ControlPagerAdapter) this.adapterLazy.getValue();
            Context context = adapter.context;
            // The page width is the dialog width less the dimension on each side: with i = 972 and
            // a 16 px dimension, 972 - 32 = 940 px.
            adapter.pageWidth = i - (context.getResources().getDimensionPixelSize(2131165373) * 2);
            // This is sent only after pageWidth is assigned, so the notification goes out with the
            // new width already in place.
            adapter.updater.notifyChanged();
            ControlPageBinding controlPageBinding2 = this.binding;
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; the same guard wraps each binding read below.
            if (controlPageBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                controlPageBinding = null;
            } else {
                controlPageBinding = controlPageBinding2;
            }
            ViewPager2 viewPager = (ViewPager2) controlPageBinding.fifth;
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            if (layoutParams != null) {
                // Only the existing layout params object is changed; when the pager has none, its
                // height is left as laid out.
                layoutParams.height = height;
            }
        }
    }

    /**
     * Wires the views once u has built binding. The pager gets the adapter and the page callback,
     * and the dots are switched on and given a listener. A loader coroutine starts, the search
     * field gets its watcher and the saved query, and an observer coroutine starts last.
     */
    @Override
    public final void E(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ControlPageBinding controlPageBinding = this.binding;
        ControlPageBinding controlPageBinding2 = null;
        if (controlPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding = null;
        }
        ((ViewPager2) controlPageBinding.fifth).setAdapter((adapters.ControlPagerAdapter) this.adapterLazy.getValue());
        ControlPageBinding controlPageBinding3 = this.binding;
        if (controlPageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding3 = null;
        }
        // Register the page callback in the pager's callback list
        DragEventListener pageChangeListener = this.pageChangeListener;
        ((ViewPager2) controlPageBinding3.fifth).registerOnPageChangeCallback(pageChangeListener);
        ControlPageBinding controlPageBinding4 = this.binding;
        if (controlPageBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding4 = null;
        }
        PageIndicatorDots pageIndicatorDots = (PageIndicatorDots) controlPageBinding4.fourth;
        // invalidate follows the flag change so the dots are redrawn with drawing switched on.
        pageIndicatorDots.drawEnabled = true;
        pageIndicatorDots.invalidate();
        ControlPageBinding controlPageBinding5 = this.binding;
        if (controlPageBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding5 = null;
        }
        ((PageIndicatorDots) controlPageBinding5.fourth).setListener(new IndicatorListener(this, 7));
        // The Job that launch returns is not kept, so this coroutine is not cancelled from here;
        // its lifetime follows the scope that AdHelper.getLifecycleScope returns.
        BuildersKt.launch(AdHelper.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControlsLoader(this, null));
        ControlPageBinding controlPageBinding6 = this.binding;
        if (controlPageBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding6 = null;
        }
        EditText edtSearch = (EditText) controlPageBinding6.first;
        Intrinsics.checkNotNullExpressionValue(edtSearch, "edtSearch");
        // This is a kind 1 watcher, and it is stored in textWatcher right after being added so
        // that v can remove this exact instance.
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(this, 1);
        edtSearch.addTextChangedListener(searchTextWatcher);
        this.textWatcher = searchTextWatcher;
        ControlPageBinding controlPageBinding7 = this.binding;
        if (controlPageBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding7 = null;
        }
        ((EditText) controlPageBinding7.first).setText((CharSequence) getViewModel().searchQuery.getValue());
        ControlPageBinding controlPageBinding8 = this.binding;
        if (controlPageBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            controlPageBinding2 = controlPageBinding8;
        }
        ((EditText) controlPageBinding2.first).setOnFocusChangeListener(new FocusChangeHandler(this, 0));
        // A second coroutine, launched the same way as ControlsLoader; its Job is not kept either.
        BuildersKt.launch(AdHelper.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControlsObserver(this, null));
    }

    public final ControlsViewModel getViewModel() {
        return (ControlsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Builds the view tree and the binding by hand. It inflates the layout, looks up five required
     * children by id in order, and throws NullPointerException naming the first one that is
     * absent. The inflater and container arguments play no part in the inflation.
     */
    @Override
    public final View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate with the fragment's own cached layout inflater
        LayoutInflater layoutInflater = this.d0;
        // On the first call y(null) supplies the inflater and d0 keeps it, so later calls skip y.
        if (layoutInflater == null) {
            layoutInflater = y(null);
            this.d0 = layoutInflater;
        }
        // With a null root and attachToRoot false, the tree comes back detached, and the layout
        // params of its XML root are not resolved against any parent.
        View viewInflate = layoutInflater.inflate(2131558480, (ViewGroup) null, false);
        // i always holds the id being looked up, so the exception below names the first missing
        // view; for example, a layout without the pager leaves i at the pager's id.
        int i = 2131362112;
        EditText edtSearch = (EditText) ViewBindings.findChildViewById(viewInflate, 2131362112);
        if (edtSearch != null) {
            i = 2131362115;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362115);
            if (textView != null) {
                i = 2131362273;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, 2131362273);
                if (progressBar != null) {
                    i = 2131362400;
                    PageIndicatorDots pageIndicatorDots = (PageIndicatorDots) ViewBindings.findChildViewById(viewInflate, 2131362400);
                    if (pageIndicatorDots != null) {
                        i = 2131362690;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, 2131362690);
                        if (viewPager2 != null) {
                            FrameLayout frameLayout = (FrameLayout) viewInflate;
                            // E and C cast first, fourth and fifth to EditText, PageIndicatorDots
                            // and ViewPager2, so the binding's fields must receive these views in
                            // this order.
                            this.binding = new ControlPageBinding(frameLayout, edtSearch, textView, progressBar, pageIndicatorDots, viewPager2);
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                            return frameLayout;
                        }
                    }
                }
            }
        }
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    /**
     * Detaches what E attached. Both reads throw if binding or textWatcher was never set, so this
     * relies on u and E having run first.
     */
    @Override
    public final void v() {
        super.v();
        ControlPageBinding controlPageBinding = this.binding;
        if (controlPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding = null;
        }
        EditText edtSearch = (EditText) controlPageBinding.first;
        SearchTextWatcher searchTextWatcher = this.textWatcher;
        if (searchTextWatcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textWatcher");
            searchTextWatcher = null;
        }
        edtSearch.removeTextChangedListener(searchTextWatcher);
        ControlPageBinding controlPageBinding2 = this.binding;
        if (controlPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            controlPageBinding2 = null;
        }
        DragEventListener pageChangeListener = this.pageChangeListener;
        ((ViewPager2) controlPageBinding2.fifth).unregisterOnPageChangeCallback(pageChangeListener);
    }

    /**
     * A control tapped in the pager (ConfigListener kind 7): the editor places it and the sheet
     * closes.
     */
    public final void onControlPicked(com.calrinia.ioslauncher.model.ItemControl itemControl) {
        ((com.calrinia.ioslauncher.screen.activity.SettingControlActivity) requireActivity()).addPickedControl(itemControl);
        // requireActivity is cast to SettingControlActivity, so any other host throws
        // ClassCastException before dismiss is reached; the control is handed over first and only
        // then does the sheet close.
        dismiss();
    }
}

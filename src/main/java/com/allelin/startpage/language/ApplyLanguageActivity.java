/*
 * Shows the language-apply screen. onCreate binds the toolbar layout edge to edge with automatic
 * bar styles and forwards insets to StartPageListener. It then launches ApplyLanguageContinuation
 * on the activity's scope with the binding and the "extra_replace_by_second_language" flag. Back
 * presses are taken by a BackPressCallback, and no interstitial is loaded.
 */
package com.allelin.startpage.language;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import viewbinding.ToolbarBinding;

import app.startpage.ui.ApplyLanguageContinuation;
import app.startpage.ui.StartPageListener;

import helpers.AdHelper;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.SystemBarStyle;

import com.allelin.provider.base.BaseAdsActivity;

import java.util.WeakHashMap;


import app.splash.BackPressCallback;

public final class ApplyLanguageActivity extends BaseAdsActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBinding binding = ToolbarBinding.bind(this.getLayoutInflater().inflate(2131558626, null, false));
        enableEdgeToEdge(SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0, 0));
        LinearLayout root = binding.root;
        this.setContentView(root);
        StartPageListener listener = new StartPageListener(binding, 0);
        ViewCompat.setOnApplyWindowInsetsListener(root, listener);
        // When the extra is absent, the flag defaults to false.
        boolean replaceSecondLanguage = this.getIntent().getBooleanExtra("extra_replace_by_second_language", false);
        BuildersKt.launch(AdHelper.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyLanguageContinuation(this, binding, replaceSecondLanguage, null));
        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        // The callback is created enabled, so it receives back presses as soon as it is added.
        BackPressCallback callback = new BackPressCallback(true);
        dispatcher.addCallback(callback);
    }

    @Override
    public final boolean getLoadInter() {
        return false;
    }

    @Override
    public final String getScreen() {
        // This is the screen name BaseAdsActivity receives for this page.
        return "apply_language";
    }
}

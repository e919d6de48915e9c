package com.allelin.startpage.language;

import viewbinding.ToolbarBinding;

import app.startpage.ui.ApplyLanguageContinuation;
import app.startpage.ui.StartPageListener;

import helpers.AdHelper;

import views.ViewCompat;
import views.ViewTagStore;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.activity.F_2;

import com.google.android.gms.common.internal.t_2;
import com.allelin.provider.base.BaseAdsActivity;

import java.util.WeakHashMap;

import systembar.BarStyleFactory;

import app.splash.BackPressCallback;

public final class ApplyLanguageActivity extends BaseAdsActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBinding binding = ToolbarBinding.bind(this.getLayoutInflater().inflate(2131558626, null, false));
        // Both bars get the same style, applied before the content view is set.
        enableEdgeToEdge(BarStyleFactory.create(0, 0), BarStyleFactory.create(0, 0));
        LinearLayout root = binding.root;
        this.setContentView(root);
        StartPageListener listener = new StartPageListener(binding, 0);
        // loads ViewTagStore before the insets listener is set
        WeakHashMap viewMap = ViewTagStore.viewMap;
        ViewCompat.setInsetsListener(root, listener);
        // A missing extra reads as false. The value is handed to the continuation launched below.
        boolean replaceSecondLanguage = this.getIntent().getBooleanExtra("extra_replace_by_second_language", false);
        t_2.u(AdHelper.getLifecycleScope(this), null, null, new ApplyLanguageContinuation(this, binding, replaceSecondLanguage, null), 3);
        F_2 dispatcher = this.getOnBackPressedDispatcher();
        BackPressCallback callback = new BackPressCallback(true);
        dispatcher.b(callback);
    }

    /**
     * This screen reports false for interstitial loading, unlike screens that return true.
     */
    @Override
    public final boolean getLoadInter() {
        return false;
    }

    @Override
    public final String getScreen() {
        // Screen name this activity reports through getScreen.
        return "apply_language";
    }
}

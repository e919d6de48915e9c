/*
 * Sets up the load action page screen: it inflates the layout into a view binding, draws edge to
 * edge, hands the binding root to a TaskDispatcher as its window insets listener, starts
 * LoadActionPageBlock on the activity's lifecycle scope and registers a back press callback. It
 * reports "load_action_page" from getScreen and false from getLoadInter to BaseAdsActivity.
 */
package com.allelin.startpage.startpage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import databinding.LoadActionPageBinding;

import helpers.AdHelper;

import androidx.core.view.ViewCompat;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.TaskDispatcher;
import app.splash.BackPressCallback;

import com.allelin.provider.base.BaseAdsActivity;

import java.util.WeakHashMap;

import loading.LoadActionPageBlock;

import androidx.activity.SystemBarStyle;

public final class LoadActionPageActivity extends BaseAdsActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        enableEdgeToEdge(SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0, 0));
        LoadActionPageBinding binding = LoadActionPageBinding.bind(getLayoutInflater().inflate(2131558628, null, false));
        setContentView(binding.root);
        TaskDispatcher taskDispatcher = new TaskDispatcher(14, this, binding);
        ConstraintLayout constraintLayout = binding.root;
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, taskDispatcher);
        // CoroutineStart.DEFAULT schedules the block right away, and it receives the same binding
        // whose root was just set as the content view.
        BuildersKt.launch(AdHelper.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadActionPageBlock(binding, this, null));
        // Added without a lifecycle owner and created enabled, so it stays registered until it is
        // removed.
        getOnBackPressedDispatcher().addCallback(new BackPressCallback(true));
    }

    @Override
    public final boolean getLoadInter() {
        return false;
    }

    @Override
    public final String getScreen() {
        return "load_action_page";
    }
}

package com.allelin.startpage.startpage;

import bindings.LoadActionPageBinding;

import helpers.AdHelper;

import O.Q_2;
import O.c0_2;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.TaskDispatcher;
import app.splash.BackPressCallback;

import com.google.android.gms.common.internal.t_2;
import com.allelin.provider.base.BaseAdsActivity;

import java.util.WeakHashMap;

import loading.LoadActionPageBlock;

import q4.e_2;

public final class LoadActionPageActivity extends BaseAdsActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        enableEdgeToEdge(e_2.z(0, 0), e_2.z(0, 0));
        // Inflated with no parent and not attached, so the binding's root becomes the content view
        // on the next line.
        LoadActionPageBinding binding = LoadActionPageBinding.bind(getLayoutInflater().inflate(2131558628, null, false));
        setContentView(binding.root);
        // The dispatcher holds both the activity and the binding, so it is built after the content
        // view is set.
        TaskDispatcher taskDispatcher = new TaskDispatcher(14, this, binding);
        ConstraintLayout constraintLayout = binding.root;
        WeakHashMap weakHashMap = c0_2.a;
        Q_2.u(constraintLayout, taskDispatcher);
        // The loading block gets the binding and the activity and runs in the activity's lifecycle
        // scope.
        t_2.u(AdHelper.getLifecycleScope(this), null, null, new LoadActionPageBlock(binding, this, null), 3);
        getOnBackPressedDispatcher().b(new BackPressCallback(true));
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

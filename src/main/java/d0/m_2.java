package d0;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.emoji.EmojiInitRunnable;

public final class m_2 implements DefaultLifecycleObserver {
    public final EmojiCompatInitializer s;
    public final Lifecycle r;

    public m_2(EmojiCompatInitializer initializer, Lifecycle lifecycle) {
        this.s = initializer;
        this.r = lifecycle;
    }

    /**
     * Posts EmojiInitRunnable(0) to the main looper after 500 ms, then removes this observer, so it runs once
     * per registration. On API 28 and above the handler is Handler.createAsync.
     */
    @Override
    public final void onResume(LifecycleOwner owner) {
        this.s.getClass();
        (Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper()))
                .postDelayed(new EmojiInitRunnable(0), 500L);
        this.r.removeObserver(this);
    }
}

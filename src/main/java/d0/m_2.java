package d0;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class m_2 implements androidx.lifecycle.e_2 {
    public final EmojiCompatInitializer s;
    public final androidx.lifecycle.p_2 r;

    public m_2(EmojiCompatInitializer initializer, androidx.lifecycle.p_2 lifecycle) {
        this.s = initializer;
        this.r = lifecycle;
    }

    /**
     * Posts p_2(0) to the main looper after 500 ms, then removes this observer, so it runs once
     * per registration. On API 28 and above the handler comes from b_2.a.
     */
    @Override
    public final void a(androidx.lifecycle.w_2 owner) {
        this.s.getClass();
        (Build.VERSION.SDK_INT >= 28 ? b_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper()))
                .postDelayed(new p_2(0), 500L);
        this.r.b(this);
    }
}

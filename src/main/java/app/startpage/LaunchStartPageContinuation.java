package app.startpage;

import app.databinding.ActionPageBinding;
import app.helper.AdHelper;

import E6.t0_2;
import app.coroutine.g_2;
import o6.c_2;

public final class LaunchStartPageContinuation extends c_2 {
    public ActionPageBinding binding;
    public t0_2 job;
    public Object result;
    public int resultFlags;

    public LaunchStartPageContinuation(g_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the other bits.
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters launchStartPage with placeholder arguments and passes this object, which holds
        // the result.
        return AdHelper.launchStartPage(null, false, 0L, this);
    }
}

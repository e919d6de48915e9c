package dorsatia;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import java.util.Collection;
import util.AdConstants;

/** The Mobile Ads start listener: resumes the waiting init with whether any adapter is ready. */
public final class AdapterReadyChecker implements OnInitializationCompleteListener {

    public final Continuation continuation;

    public AdapterReadyChecker(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    // Delivers true as soon as at least one adapter reports READY
    @Override
    public final void onInitializationComplete(InitializationStatus adapterStatusProvider) {
        Collection values = adapterStatusProvider.getAdapterStatusMap().values();
        boolean anyReady = false;
        for (Object status : values) {
            if (((AdapterStatus) status).getInitializationState() == AdapterStatus.State.READY) {
                anyReady = true;
                break;
            }
        }
        AdConstants.resume(anyReady, this.continuation);
    }
}

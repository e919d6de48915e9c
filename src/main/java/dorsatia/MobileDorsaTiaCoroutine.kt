package dorsatia

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.internal.ads.zzbph
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o3.S0_2
import o3.U0_2
import o3.V0_2
import o3.k1_2
import o3.s_2
import s3.b_2
import s3.h_2
import util.AdRequest

class MobileDorsaTiaCoroutine(
    val context: Context,
    val state: InitState,
    val request: AdRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The coroutine stays suspended until the continuation held by InitCompleteListener is
        // resumed.
        val isInitialized = suspendCoroutine<Boolean> { continuation ->
            val ctx = this.context
            val listener = InitCompleteListener(continuation)
            val manager = V0_2.e()
            // Only the first caller starts the initialization, later ones just wait for it
            var startInitialization = false
            // If c is set, the listener is queued. If neither c nor d is set, this caller sets c
            // and starts. Otherwise the listener gets manager.d() at once.
            synchronized(manager.a) {
                if (manager.c) {
                    manager.b.add(listener)
                } else if (!manager.d) {
                    manager.c = true
                    manager.b.add(listener)
                    startInitialization = true
                } else {
                    listener.a(manager.d())
                }
            }
            // The work runs outside lock a, so later callers can queue their listeners meanwhile.
            if (startInitialization) {
                if (ctx == null) {
                    throw IllegalArgumentException("Context cannot be null.")
                }
                synchronized(manager.e) {
                    try {
                        manager.c(ctx)
                        manager.f.zzs(U0_2(manager))
                        manager.f.zzo(zzbph())
                        val configuration = manager.g
                        // The request configuration is sent only when a or b is not -1.
                        if ((configuration.a != -1) || (configuration.b != -1)) {
                            try {
                                manager.f.zzu(k1_2(configuration))
                            } catch (e: RemoteException) {
                                h_2.e("Unable to set request configuration parcel.", e)
                            }
                        }
                    } catch (e2: RemoteException) {
                        // A RemoteException skips the remaining calls in the try, but the
                        // initialization below still runs.
                        h_2.h("MobileAdsSettingManager initialization failed", e2)
                    }
                    zzbcv.zza(ctx)
                    // S0_2 runs on b_2.a with mode 0 or on b_2.b with mode 1; every other case
                    // calls manager.b on the thread running this coroutine.
                    if ((zzbep.zza.zze() as Boolean) && (s_2.d.c.zza(zzbcv.zzkN) as Boolean)) {
                        h_2.b("Initializing on bg thread")
                        b_2.a.execute(S0_2(manager, ctx, 0))
                    } else if (zzbep.zzb.zze() as Boolean) {
                        if (s_2.d.c.zza(zzbcv.zzkN) as Boolean) {
                            b_2.b.execute(S0_2(manager, ctx, 1))
                        } else {
                            h_2.b("Initializing on calling thread")
                            manager.b(ctx)
                        }
                    } else {
                        h_2.b("Initializing on calling thread")
                        manager.b(ctx)
                    }
                }
            }
        }

        // The result is handled on the main dispatcher.
        withContext(Dispatchers.Main, InitResultHandler(this.state, isInitialized, this.request))
    }
}

package app.nativeads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.calrinia.ioslauncher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdLayoutInflater(
    private val activity: Activity,
    private val container: ViewGroup,
) {
    suspend fun inflate(): View {
        val inflater = activity.layoutInflater
        // Inflated without attaching, so the view gets the container's layout params but is not
        // added here.
        val adView = inflater.inflate(R.layout.layout_native, container, false)
        // ViewAddingContinuation is the compiled form of the block that adds the view on the main
        // thread.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ViewAddingContinuation(container, adView, null) as suspend CoroutineScope.() -> Unit)
        return adView
    }
}

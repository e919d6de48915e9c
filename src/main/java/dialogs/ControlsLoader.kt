package dialogs

import app.controlui.LoadingVisibilityCollector
import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

// Shows the sheet's loading bar while the view model is still listing controls and apps.
class ControlsLoader(val sheet: AddItemControlBottomSheet, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        sheet.viewModel.refreshing.collectLatest(LoadingVisibilityCollector(sheet, null) as suspend (Boolean) -> Unit)
    }
}

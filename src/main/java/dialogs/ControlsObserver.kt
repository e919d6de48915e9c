/*
 * Runs as a coroutine block of the add-control sheet. It combines the view model's filtered state,
 * search query and controls state, passes them through ControlPageBuilder to build the pages, and
 * hands each new set of pages to ItemsCollector.
 */
package dialogs

import app.controls.ControlPageBuilder
import app.controlui.ItemsCollector
import com.calrinia.ioslauncher.model.ItemControl
import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation

// Pages of the sheet: the listed controls, less those added, matching the search, 12 a page.
class ControlsObserver(val sheet: AddItemControlBottomSheet, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = sheet.viewModel
        val pages = ControlPageBuilder(vm, null) as suspend (Any?, Any?, Any?) -> List<List<ItemControl>>
        // combine emits only once each of the three flows has a value. collectLatest then cancels
        // an ItemsCollector run still working on older pages, so only the newest pages reach the
        // sheet.
        combine(vm.filteredState, vm.searchQuery, vm.controlsState, pages)
            .collectLatest(ItemsCollector(sheet, null) as suspend (List<List<ItemControl>>) -> Unit)
    }
}

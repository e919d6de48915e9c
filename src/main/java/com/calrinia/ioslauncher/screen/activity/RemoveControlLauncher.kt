/*
 * Suspends, passing isLoading values to RemoveControlCollector and cancelling superseded runs.
 */
package com.calrinia.ioslauncher.screen.activity

import kotlinx.coroutines.flow.collectLatest

suspend fun SettingControlActivity.RemoveControlLauncher() {
    addControlViewModel.isLoading.collectLatest(RemoveControlCollector)
}

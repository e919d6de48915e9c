/*
 * Suspends, passing loadingState values to AddControlCollector and cancelling superseded runs.
 */
package com.calrinia.ioslauncher.screen.activity

import kotlinx.coroutines.flow.collectLatest

suspend fun SettingControlActivity.AddControlLauncher() {
    addControlViewModel.loadingState.collectLatest(AddControlCollector)
}

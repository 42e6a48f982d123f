package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

/**
 * Collects the developer mode state of the fragment's view model.
 */
class DeveloperStateCollector(private val fragment: DeveloperModeFragment) {
    /**
     * Returns Nothing because collecting uiState ends only when the coroutine is cancelled.
     */
    suspend fun run(): Nothing {
        fragment.viewModel.uiState.collect(DeveloperModeCollector(fragment, 6))
    }
}

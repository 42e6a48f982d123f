/*
 * Collects the view model's uiState flow into a DeveloperEventCollector with id 0, so each emitted
 * value is shared as plain text.
 */
package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

class CollectUiStateJob(private val fragment: DeveloperModeFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.uiState.collect(DeveloperEventCollector(fragment, 0))
    }
}

package app.ui.developer

import jalvitro.mobile.ui.screen.developer.designsystem.button.DeveloperDSButtonFragment

/**
 * Collects the state flow of [DeveloperDSButtonFragment.navigator] with a [ButtonFlowCollector];
 * the collection never completes.
 */
class DeveloperDsButtonStateCollector(
    private val fragment: DeveloperDSButtonFragment,
) {
    /**
     * Suspends the caller until its coroutine is cancelled, so launch it in a scope that ends with
     * the fragment.
     */
    suspend fun collect() {
        fragment.navigator.stateFlow.collect(ButtonFlowCollector(fragment, 0))
    }
}

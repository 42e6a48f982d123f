/*
 * Mirrors the view model's loadingFlow onto the host MainActivity's loading indicator by passing
 * each emitted Boolean to setLoadingVisible; run suspends for as long as the flow is being
 * collected.
 */
package app.identify.verify

import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.screen.identify.IdentifyWithIamportFragment
import kotlinx.coroutines.flow.collect

class IdentifyCertificationCollector(
    private val fragment: IdentifyWithIamportFragment,
) {
    suspend fun run() {
        fragment.viewModel.loadingFlow.collect {
            when (it) {
                true -> (fragment.requireActivity() as MainActivity).setLoadingVisible(true)
                false -> (fragment.requireActivity() as MainActivity).setLoadingVisible(false)
            }
        }
    }
}

package app.explore

import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * A fragment's reaction to a Unit signal flow, chosen by [kind]:
 * kind 1 (IxviNixAuthVerifiedCollector, verifiedFlow): verification done, go to the main
 * activity and close the auth screen.
 */
class FragmentFlowCollector(private val fragment: Any, private val kind: Int) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when (kind) {
            1 -> (fragment as IxviNixAuthFragment).goToMainActivityAndFinish()
            // kind N: no evidence beyond IxviNixAuthVerifiedCollector; nothing to do
            else -> Unit
        }
    }
}

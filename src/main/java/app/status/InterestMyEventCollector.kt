/*
 * Handles selection-flow events for the My screen. A ScrollEvent starts its own coroutine in the
 * fragment's lifecycle scope, so the scroll's delay never holds up the collector, and that
 * coroutine is cancelled if the lifecycle ends first. OnUpdateInterest is relayed to the root view
 * model, and other events are dropped.
 */
package app.status

import androidx.lifecycle.lifecycleScope
import jalvitro.mobile.ui.screen.interest.InterestMyFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InterestMyEventCollector(private val fragment: InterestMyFragment) : FlowCollector<InterestEvent> {
    override suspend fun emit(value: InterestEvent) {
        if (value is ScrollEvent) {
            this.fragment.lifecycleScope.launch { interestMyScrollSuspend(value, this@InterestMyEventCollector.fragment) }
        } else if (value is OnUpdateInterest) {
            val mainRootViewModel = this.fragment.mainRootViewModel()
            // Publish the request once, then clear it
            mainRootViewModel.interestUpdateEvent.value = value.rq
            mainRootViewModel.interestUpdateEvent.value = null
        }
    }
}

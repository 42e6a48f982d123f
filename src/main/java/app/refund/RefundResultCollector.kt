/*
 * Collects the result view model's eventsFlow and passes each emitted Unit to a DispatchCollector
 * built for the fragment with the argument 21.
 */
package app.refund

import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.refund.requset.RefundResultFragment

class RefundResultCollector(private val fragment: RefundResultFragment) {
    suspend operator fun invoke(){
        val viewModel = fragment.viewModel
        val sharedFlow = viewModel.eventsFlow
        val block = DispatchCollector(fragment, 21)
        // A shared flow never completes, so this call suspends until the calling coroutine is
        // cancelled.
        sharedFlow.collect(block)
    }
}

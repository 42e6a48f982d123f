/*
 * Collects the request view model's refundEventsFlow, passing each value to a DispatchCollector
 * built for the fragment with argument 22.
 */
package app.refund

import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.refund.requset.RequestRefundFragment

class RefundStateCollector(private val fragment: RequestRefundFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        val sharedFlow = viewModel.refundEventsFlow
        sharedFlow.collect(DispatchCollector(fragment, 22))
    }
}

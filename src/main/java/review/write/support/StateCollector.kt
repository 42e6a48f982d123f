/*
 * Feeds every value of the view model's typeFlow to a DispatchCollector bound to the fragment,
 * suspending until the flow ends or is cancelled.
 */
package review.write.support

import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

class StateCollector(
    private val viewModel: WriteReviewViewModel,
    private val fragment: WriteReviewFragment,
) {
    suspend fun collect() {
        viewModel.typeFlow.collect(DispatchCollector(fragment, 25))
    }
}

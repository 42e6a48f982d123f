/*
 * Sets receiptRequest's fromSystem flag to the value fixed at construction. Either value is
 * non-null and so satisfies reviewEnabled's fromSystem check.
 */
package lanlevex

import kotlinx.coroutines.flow.update
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

internal class SetFromSystemLambda(
    private val viewModel: LanleVexViewModel,
    private val fromSystem: Boolean
) {
    suspend operator fun invoke() = viewModel.receiptRequest.update { it.copy(fromSystem = fromSystem) }
}

@file:JvmName("WriteReviewJavaBlocks")

package review.write.support

import jalvitro.mobile.R
import kotlinx.coroutines.CoroutineScope

/**
 * The load WriteReviewLaunchCoroutine starts in the view model's scope each time the screen is
 * STARTED: checks that the member may write a review (the point texts are already collected from
 * the view model's init). A failed check shows the network-error dialog, as the first branch of
 * ErrorHandlingCoroutine (not in the build yet, its dialogs' listeners are missing) does.
 * No evidence beyond WriteReviewLaunchCoroutine and ErrorHandlingCoroutine.
 */
fun reviewLoadBlock(viewModel: WriteReviewViewModel): suspend CoroutineScope.() -> Unit = {
    if (viewModel.isWriteableStatusUseCase().isFailure) {
        viewModel.showError(viewModel.resourceProvider.getString(R.string.network_error))
    }
}

package jalvitro.mobile.ui.screen.review.detail

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** One-off actions of the review detail screen for ReviewDetailFragment to carry out. */
sealed class ReviewDetailAction {

    /** Open the review writing screen; [reviewNavFlowId] names the flow the write screen belongs to. */
    data class NavigateToWriteReview(val reviewNavFlowId: String? = null) : ReviewDetailAction()

    /** Show [message] as a toast. */
    data class ShowErrorToast(val message: String) : ReviewDetailAction()
}

/**
 * Runs [actionId] with [id] as "extra_id" (the key the review screens read) and the flow id, and
 * pops the current destination inclusively so back does not return to it.
 * The flow id's key: no evidence beyond ReviewDetailFragment.
 */
fun NavController.navigateUntilInclusive(actionId: Int, id: Long, reviewNavFlowId: String? = null) {
    val args = Bundle().apply {
        putLong("extra_id", id)
        if (reviewNavFlowId != null) putString("reviewNavFlowId", reviewNavFlowId)
    }
    val current = currentDestination?.id
    val options = current?.let { NavOptions.Builder().setPopUpTo(it, true).build() }
    navigate(actionId, args, options)
}

/*
 * Dispatches review detail events by the ordinal of their type. It opens the option sheet for a
 * card, publishes a hide result back to the fragment's result listeners, or navigates to the
 * deletion-complete destination.
 */
package app.review.detail

import app.ui.actions.ReviewSingleEvent as ReviewDetailEvent
import compat.FragmentResultBus
import app.core.BundleFactory
import jalvitro.mobile.R
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.screen.review.detail.ReviewDetailFragment
import app.listsheet.ListBottomSheetFragment
import androidx.navigation.fragment.NavHostFragment as NavigationUtils
import app.pool2.PoolRegistry

class ReviewDetailEventHandler(
    private val fragment: ReviewDetailFragment,
    private val resultContentId: Long
) : (ReviewDetailEvent?) -> Unit {
    override fun invoke(event: ReviewDetailEvent?) {
        // The debug call runs on every invocation, even for the null events that clear the actions
        // value.
        PoolRegistry.pool.debug()
        if (event == null) return
        // Branches depend on enum order, so reordering ReviewAction changes which branch handles
        // an event; ordinals 0 to 2 are ignored here.
        when (event.type.ordinal) {
            0, 1, 2 -> {}
            // Shows the option sheet for the card carried by the event
            3 -> {
                val card = event.value as ReviewContentCard
                val items = card.makeReviewOptionListItems()
                val manager = fragment.parentFragmentManager
                val listener = ReviewOptionClickListener(card, fragment)
                // The tag check stops a second sheet from opening while one shown under this tag
                // is still attached, for example on a quick double tap.
                if (manager.findFragmentByTag("ReviewDetailFragment") == null) {
                    val sheet = ListBottomSheetFragment()
                    sheet.arguments = BundleFactory.bundleOf("bottom_sheet_list" to items)
                    sheet.listener = listener
                    sheet.show(manager, "ReviewDetailFragment")
                }
            }
            // The status comes from the event's value and the content id from the constructor,
            // both sent under the key "key_review_hide".
            4 -> FragmentResultBus.publish(
                BundleFactory.bundleOf("result_status" to event.value, "result_content_id" to resultContentId),
                fragment,
                "key_review_hide"
            )
            5 -> NavigationUtils.findNavController(fragment)
                .navigate(R.id.action_deleteReviewAction_complete_callback, null, null)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

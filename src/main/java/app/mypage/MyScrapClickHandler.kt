/*
 * Handles clicks on the scrap screen, with behaviour selected by the integer `type`. Mode 0 takes
 * a `ReviewOptionEvent` and opens a `ListBottomSheetFragment` of that review's options. Choices in
 * the sheet go to an `OptionSelectListener` bound to the card and the fragment. Every other mode
 * pops the navigation back stack.
 */
package app.mypage

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.listsheet.ListBottomSheetFragment
import app.tortenix.onItemSelected
import app.log.DebugLog
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.screen.my.MyScrapFragment

class MyScrapClickHandler(
    private val fragment: MyScrapFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(
        p1: Any?,
    ) {
        when (type) {
            0 -> {
                // Every event is written to the debug log first. A null event stops here, and no
                // sheet opens.
                val reviewOptionEvent = p1 as ReviewOptionEvent?
                DebugLog.logger.debug("$reviewOptionEvent")
                if (reviewOptionEvent != null) {
                    // The event content must be a `ReviewContentCard`; any other content type
                    // throws a cast exception.
                    val reviewContentCard = reviewOptionEvent.content as ReviewContentCard
                    val items = reviewContentCard.makeReviewOptionListItems()
                    val manager = fragment.parentFragmentManager
                    // The listener holds both the card and the fragment, so the option chosen in
                    // the sheet can act on this review from this screen.
                    val listener = OptionSelectListener(
                        reviewContentCard,
                        fragment
                    )
                    // only one option sheet at a time
                    if (manager.findFragmentByTag("MyScrapFragment") == null) {
                        val bottomSheet = ListBottomSheetFragment()
                        // The option items travel in the sheet's arguments bundle under
                        // `"bottom_sheet_list"`. The listener is set as a plain property.
                        bottomSheet.arguments = bundleOf("bottom_sheet_list" to items)
                        bottomSheet.onItemSelected = listener
                        bottomSheet.show(manager, "MyScrapFragment")
                    }
                }
            }

            else -> {
                // Ignores the argument and goes back one destination.
                fragment.findNavController().popBackStack()
            }
        }
    }
}

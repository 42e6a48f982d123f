/*
 * Scrolls the card at the given index in the view model's card list back to its first item, for
 * the three explore card types that support it.
 */
package app.explore

import jalvitro.mobile.ui.component.explore.LocationFragmentCard
import jalvitro.mobile.ui.component.explore.RankingFragmentCard
import jalvitro.mobile.ui.component.explore.ThemeFragmentCard

class CardScrollToTop(
    private val viewModel: ExploreViewModel,
    private val position: Int
) {

    fun scrollToTop() {
        val card = viewModel.cardLists.items[position]
        // Cards of any other type match no branch and are left as they are.
        when(card) {
            is RankingFragmentCard -> card.scrollToPosition(0)
            is LocationFragmentCard -> card.scrollToPosition(0)
            is ThemeFragmentCard -> card.scrollToPosition(0)
        }
    }

}

package app.mypage

import jalvitro.mobile.ui.component.review.ReviewContentCard

/**
 * Request to open the option bottom sheet of a scrapped review (MyScrapViewModel.bottomSheetRequest):
 * [position] is the tab the card sits in (its parentId), [item] the card.
 */
data class ReviewPositionEvent(
    val position: Int,
    val item: ReviewContentCard,
)

package app.search2

import jalvitro.mobile.ui.component.review.ReviewContentCard

/**
 * The review option sheet's second entry (id 2000) on the search screen: reports the card's
 * reviewer through [reportReviewAction], the search view model's report call for a review card.
 */
class ReviewCardAction(private val viewModel: SearchViewModel, private val card: ReviewContentCard) {
    suspend operator fun invoke() = viewModel.reportReviewAction(card)
}

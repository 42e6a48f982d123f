package jalvitro.mobile.ui.screen.review.my

/**
 * Navigation requests of the my-review screen, as MyReviewFragment handles them from its view
 * model's pager events: write a review for a reservation, write a receipt review, or open a review's
 * detail. No evidence beyond MyReviewFragment.
 */
sealed class ReviewActions {
    /** Opens the review writing screen for [reservationId]. */
    data class NavigateToWriteReview(val reservationId: Long) : ReviewActions()

    /** Opens the receipt review writing screen. */
    object NavigateToReceiptWrite : ReviewActions()

    /** Opens the detail of the review [reservationId] (passed as the detail id). */
    data class NavigateToReviewDetail(val reservationId: Long) : ReviewActions()
}

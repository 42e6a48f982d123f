package app.review.listener

import jalvitro.mobile.ui.component.review.ReviewContentCard

/**
 * Receives the actions of a review content card: like, scrap, hospital, translation, photos,
 * report/hide and the more menu. The card's own lambdas (onClickLike, onClickScrap) and the
 * binding's hospital click (onItemClick) go to the matching handlers.
 */
interface ItemClickListener {
    fun onLikeClick(card: ReviewContentCard)

    fun onScrapClick(card: ReviewContentCard)

    fun onHospitalClick(item: ReviewContentCard)

    fun onReportContentToggle(position: Int, reviewContentCard: ReviewContentCard)

    fun onItemHide(item: ReviewContentCard)

    fun onItemImpression(item: ReviewContentCard)

    fun onTranslateClick(card: ReviewContentCard)

    fun onSalesEventClick(item: ReviewContentCard)

    fun onPhotoClick(index: Int, card: ReviewContentCard)

    fun onItemAction(item: ReviewContentCard)

    fun onCardMoreClick(item: ReviewContentCard)

    fun onClickLike(card: ReviewContentCard) = onLikeClick(card)

    fun onClickScrap(card: ReviewContentCard) = onScrapClick(card)

    /** The binding reports a click on the card's hospital area here. */
    fun onItemClick(card: ReviewContentCard) = onHospitalClick(card)

    /** ReviewContentCardBinding: a click on the card, its content or its evaluation (expands it). */
    fun onClickReview(card: ReviewContentCard) = onItemAction(card)

    /** ReviewContentCardBinding: the translate link. */
    fun onClickTranslation(card: ReviewContentCard) = onTranslateClick(card)

    /** ReviewContentCardBinding: the more button. */
    fun onClickMore(card: ReviewContentCard) = onCardMoreClick(card)
}

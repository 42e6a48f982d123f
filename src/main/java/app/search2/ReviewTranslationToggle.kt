package app.search2

import app.ui.logAttributionEvent
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.TranslationProperty
import jalvitro.mobile.domain.model.PayloadReviewContentMap
import jalvitro.mobile.ui.component.review.ReviewContentCard

suspend fun ReviewTranslationToggle(card: ReviewContentCard, viewModel: SearchViewModel) {
    //한번도 번용되지 않은 카드라면
    if (card.hasOriginalContents().not()) {
        // Original contents are fetched only once; a failed fetch returns before toggling, leaving
        // the mode unchanged.
        val result = viewModel.reviewSourceContentUseCase
            .getReviewOriginalContent(card.reviewContent.id).getOrNull() as PayloadReviewContentMap?

        //원문데이터를 받아오지 못했다면
        result ?: return

        //번역 카드와 원문 카드를 갱신합니다.
        card.updateOriginalReview(result.contents, result.tip)
    }

    // When toggling returns true (the card was just expanded), its row is redrawn.
    if (card.toggleTranslationMode()) {
        viewModel.notifyReviewCardChanged(card)
    }

    // Checked after the toggle; only translated contents log the click.
    if (card.reviewContent.isTranslationContents) {
        val property = TranslationProperty(card.translationPropertyType)
        viewModel.logAttributionEvent(AttributionKeys.REVIEW_ViewTranslationClick, property)
    }

}

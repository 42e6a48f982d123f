/*
 * Switches a review card between its translated and original text. If the card does not yet hold
 * the original, that text is fetched first. It runs as a suspend function taking a CoroutineScope,
 * and it logs a translation click only when the review is translated content.
 */
package app.mypage
import kotlinx.coroutines.CoroutineScope
import jalvitro.mobile.domain.model.PayloadReviewContentMap
import app.ui.logAttributionEvent

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.TranslationProperty
import jalvitro.mobile.ui.component.review.ReviewContentCard

class ReviewTranslator(
    private val viewModel: MyScrapViewModel,
    private val card: ReviewContentCard
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!card.hasOriginalContents()) {
            val result = viewModel.reviewSourceContentUseCase.getReviewOriginalContent(card.reviewContent.id)
            // If the fetch fails or returns no content map, the call ends here without toggling,
            // so the card keeps its current mode.
            val map = result.getOrNull() as PayloadReviewContentMap? ?: return
            card.updateOriginalReview(map.contents, map.tip)
        }

        // The card's row is redrawn when toggling returns true (the card was just expanded).
        if (card.toggleTranslationMode()) {
            MyScrapViewModel.notifyReviewCardChanged(viewModel, card)
        }

        if (card.reviewContent.isTranslationContents) {
            viewModel.logAttributionEvent(
                AttributionKeys.REVIEW_ViewTranslationClick,
                TranslationProperty(card.translationPropertyType),
                isUnique = false
            )
        }
    }
}

/*
 * Builds the list of bindable home items for a best-review section, asynchronously in the given
 * coroutine scope. Each review becomes a cell, and the cells go into a horizontal card that sits
 * below a title card. Callers await `items` and get either those two items or an empty list when
 * there are no reviews. Title and item clicks are passed on to the supplied callbacks.
 */
package app.home.cards

import app.home.cards.CommonTitleCard as CommonTitleCardModel
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import app.list.DiffListManager
import app.ui.actions.HomeEventHandler
import binding.BindableItem
import app.home.cards.TitleItemCallbacks as K1_2
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.ui.component.home.ReviewHorizontalCard
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class BestReviewCarouselHolder(
    coroutineScope: ViewModelScope,
    val loginRequiredState: LoginRequiredState,
    val model: DynamicModel.BestTroubleReview,
    val attributionKeys: AttributionKeys,
    val callback: K1_2
) {
    /**
     * `async` starts as soon as the holder is built, and the result is kept as a Deferred, so
     * every awaiting caller shares one build. A new list needs a new holder.
     */
    val items = coroutineScope.async {
        // isList is true only for the last review; with three reviews, index 2 gives 2 + 1 == 3.
        val cellList = model.reviews.mapIndexed { index, content ->
            HomeBestReviewCell(
                content = content,
                isList = model.reviews.size == index + 1,
                loginRequiredState = loginRequiredState,
                attributionKeys = attributionKeys,
                onClick = callback.onItemClick as HomeEventHandler
            )
        }

        // When there are no reviews the title card is dropped too, so nothing of this section is
        // shown.
        if (cellList.isEmpty()) {
            emptyList()
        } else {
            buildList<BindableItem> {
                add(
                    CommonTitleCardModel(
                        modelId = model.id,
                        title = TextTemplate(
                            id = model.id,
                            value = model.titleComponent.title,
                            description = model.titleComponent.title
                        ),
                        subTitle = model.titleComponent.subTitle,
                        padding = CardPadding.Padding24,
                        isMoreBtn = true
                    ) {
                        // Tapping the title card always passes null to onTitleClick.
                        callback.onTitleClick(null)
                    }
                )

                // The cells are submitted to a new DiffListManager before the card is added, so
                // the card already holds its content.
                add(
                    ReviewHorizontalCard<HomeBestReviewCell>(
                        model.id,
                        DiffListManager(ItemDiffCallback()).apply { submitList(cellList, null) },
                        CardPaddingModel(start = CardPadding.Padding24),
                        CardPadding.Padding12
                    )
                )
            }
        }
    }
}

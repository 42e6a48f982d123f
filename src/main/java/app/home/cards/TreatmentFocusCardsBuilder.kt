/*
 * Turns the presenter's model into one flat list of cards, with one group of cards for each
 * treatment focus in payload order. Each group has a title card, a horizontal row of the treatment
 * properties meant for display, a horizontal row of the focus's TV items, and then the event cards
 * that the presenter loads for that focus. The presenter supplies the model, string resources,
 * click callbacks and the suspending event loader, so build must run inside a coroutine.
 */
package app.home.cards

import app.adapter.createDiffListManager
import app.home.cards.CommonTitleCard as CommonTitleCardModel
import app.home.cards.ItemDiffCallback as HorizontalCellDelegate
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.model.item.TreatmentProperty
import jalvitro.mobile.ui.component.common.DefaultHorizontalCard
import app.home.cards.HomeFocusTvTagCell as TreatmentPropertyCell

class TreatmentFocusCardsBuilder(private val presenter: TreatmentFocusPresenter) {

    suspend fun build(): List<Any> {
        val allCards = mutableListOf<Any>()
        val model = presenter.model

        // An empty focus list gives an empty result. The title card's id comes from the hash of
        // the focus id, and its click passes the whole focus to onTitleClick.
        model.item.payload.treatmentFocuses.forEach { treatmentFocus ->
            allCards.add(
                CommonTitleCardModel(
                    modelId = DynamicModel.FastlaneFooter.createId(model, treatmentFocus.id.hashCode()),
                    title = TextTemplate(
                        id = treatmentFocus.id,
                        value = treatmentFocus.title,
                        description = treatmentFocus.title
                    ),
                    padding = CardPadding.Padding24,
                    isMoreBtn = true,
                    onClick = {
                        presenter.callback.onTitleClick(treatmentFocus)
                    }
                )
            )

            // Drops every property whose code is not in displayTreatmentProperties, then sorts the
            // rest by displayOrder in ascending order; for example, orders 3, 1, 2 become 1, 2, 3.
            val cards = treatmentFocus.treatmentProperties
                .filter {
                    // Only properties meant for display are shown
                    TreatmentProperty.displayTreatmentProperties.contains(
                        TreatmentProperty.findByCode(it.code)
                    )
                }
                .sortedWith(compareBy { it.displayOrder.toDouble() })
                .map {
                    // If the value is empty, the cell shows the localized treatment string
                    // instead.
                    TreatmentPropertyCell(
                        it.value.ifEmpty { presenter.resourceManager.getString(jalvitro.mobile.R.string.treatment) },
                        TreatmentProperty.findByCode(it.code)
                    )
                }

            // The row id comes from the hash of the cell list, so two rows with equal cells get
            // the same id. The row is added even when the list is empty.
            allCards.add(
                DefaultHorizontalCard<TreatmentPropertyCell>(
                    modelId = DynamicModel.FastlaneFooter.createId(model, cards.hashCode()),
                    submittable = createDiffListManager(HorizontalCellDelegate(), cards, null),
                    padding = CardPadding.Padding6
                )
            )

            // Each tv id is matched to the first tv in the payload with that id. Ids with no match
            // are skipped, and the cells keep the order of tvIds.
            val treatmentTvCards = treatmentFocus.tvIds.mapNotNull { id ->
                model.item.payload.tvs
                    .firstOrNull { it.id == id }
                    ?.let {
                        HomeFocusTvCell(
                            tvTemplate = it,
                            videoImage = ImageTemplate.from(it.videoId, it.videoThumbnailImage),
                            onClick = presenter.callback.onTvFocusItemClick
                        )
                    }
            }

            allCards.add(
                DefaultHorizontalCard<HomeFocusTvCell>(
                    modelId = DynamicModel.FastlaneFooter.createId(model, treatmentTvCards.hashCode()),
                    submittable = createDiffListManager(HorizontalCellDelegate(), treatmentTvCards, null),
                    padding = CardPadding.Padding6
                )
            )

            // Suspends until the presenter's loader returns this focus's events; their cards come
            // after the TV row.
            val eventCards = presenter.buildEventCards(treatmentFocus)

            allCards.addAll(eventCards)
        }

        return allCards
    }

}

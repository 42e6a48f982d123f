/*
 * Builds a consultation section made of selectable tags above a paged carousel of events. The
 * fields first create three empty list managers. The init block then fills the tags, selects the
 * first tag, creates the event cells and groups them into pages of three for the carousel. `items`
 * builds a title card and a container card that hold references to the same managers and the same
 * `selectedTag` flow, so filling them in init shows up through those shared objects. Tag cells
 * write the selection on check and read it back as LiveData, so the selection lives in one
 * StateFlow.
 */
package app.home.cards

import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import app.list.DiffListManager
import app.remoteconfig.UserSession
import binding.BindableItem
import app.ui.cell.ConsultationEventCell
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonTextTagCell
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import ui.targets.CardType

class ConsultationCarouselModel(
    coroutineScope: ViewModelScope,
    val preferenceManager: UserSession,
    val model: DynamicModel.ConsultationTreatments,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val attributionKeys: AttributionKeys,
    val callback: OnConsultationListener
) {
    /**
     * Each manager starts with an empty list, and init fills it later.
     */
    val tagAdapter = DiffListManager(ItemDiffCallback()).apply { submitList(emptyList(), null) }

    val carouselAdapter = DiffListManager(
        HashDiffItemCallback<Any>()
    ).apply { submitList(emptyList(), null) }

    val eventAdapter = DiffListManager(ItemDiffCallback()).apply { submitList(emptyList(), null) }

    /**
     * Stays null when the model has no solution tags.
     */
    val selectedTag = MutableStateFlow<TextTemplate?>(null)

    val items = coroutineScope.async {
        buildList<BindableItem> {
            add(
                CommonTitleCardModel(
                    modelId = model.id + model.titleComponent.hashCode(),
                    title = TextTemplate(
                        value = model.id,
                        displayValue = model.titleComponent.title,
                        originDisplayValue = model.titleComponent.title
                    ),
                    padding = CardPadding.Padding24,
                    isBottomPadding = true
                ) {
                    // Only a TextTemplate payload is passed on; any other click payload becomes
                    // null.
                    callback.onCareTreatmentListClick(it as? TextTemplate)
                }
            )

            add(
                ConsultationTreatmentContainerCardModel(
                    modelId = model.id + model.item.solutionTags.hashCode(),
                    tagAdapter = tagAdapter,
                    carouselAdapter = carouselAdapter,
                    recycledViewPool = recycledViewPool,
                    selectedTag = selectedTag,
                    mapTitle = callback.mapTitle
                )
            )
        }
    }

    init {
        val tagCells = model.item.solutionTags.map {
            CommonTextTagCell(
                model = it,
                onCheck = { template, _ -> selectedTag.value = template },
                selectedTag = selectedTag.asLiveData().map { it?.displayValue },
                cardType = CardType.Consultation
            )
        }
        // Set before the tag cells are submitted; firstOrNull leaves it null when the list is
        // empty.
        selectedTag.value = model.item.solutionTags.firstOrNull()
        tagAdapter.submitList(tagCells, null)

        // A null event list is submitted as an empty list.
        eventAdapter.submitList(
            model.item.eventContentModel?.map {
                // Login status is read once, when the cell is created. On click, the labels join
                // the card type value with the index of the selected tag and the index of the page
                // that holds the clicked content; tag 1 on page 0 gives "…#1" and "…#0".
                ConsultationEventCell(
                    content = it,
                    isLoggedIn = preferenceManager.isLoggedIn(),
                    priceMapper = callback.mapItem,
                    attributionKeys = attributionKeys
                ) { content ->
                    callback.onEventClick(
                        content,
                        CardType.Consultation.value,
                        "${CardType.Consultation.value} #${tagAdapter.indexOf { tag ->
                            tag.item is TextTemplate && tag.item == selectedTag.value
                        }}",
                        "${CardType.Consultation.value} #${carouselAdapter.indexOf { e -> e.item.source.any { it == content } }}"
                    )

                    // The impression call follows the click call and uses the same tag and page
                    // labels.
                    callback.onEventImpressionClick(
                        it,
                        CardType.Consultation.value,
                        "${CardType.Consultation.value} #${tagAdapter.indexOf { tag ->
                            tag.item is TextTemplate && tag.item == selectedTag.value
                        }}",
                        "${CardType.Consultation.value} #${carouselAdapter.indexOf { e -> e.item.source.any { it == content } }}"
                    )
                }
            } ?: emptyList(),
            null
        )

        // Pages of three events each
        carouselAdapter.submitList(
            eventAdapter.currentList().chunked(3).map {
                // chunked(3) splits seven events into pages of 3, 3 and 1, and each page gets its
                // own DiffListManager.
                ConsultationTreatmentEventModel(
                    adapter = DiffListManager(ItemDiffCallback()).apply { submitList(it, null) }
                )
            },
            null
        )
        IntRange(0, 3)
    }
}

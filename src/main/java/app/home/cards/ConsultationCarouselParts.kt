package app.home.cards

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import app.ui.cell.ConsultationEventCell
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.ui.component.common.CommonTextTagCell
import kotlinx.coroutines.flow.MutableStateFlow
import ui.targets.CardType

/*
 * The consultation section's parts under the names ConsultationCarouselModel gives them.
 */

/** The listener the consultation section gets: HomeViewModel hands it its callback slots. */
typealias OnConsultationListener = ConsultationTreatmentCallbacks

/** A carousel page whose cells are held by [adapter]. */
fun ConsultationTreatmentEventModel(adapter: DiffListManager): ConsultationTreatmentEvent =
    ConsultationTreatmentEvent(submittable = adapter)

/** The "more" tap on the section title: the consultation list, opened at the given tag. */
fun ConsultationTreatmentCallbacks.onCareTreatmentListClick(tag: TextTemplate?) = onClickMore(tag)

/** What the container card's "more" tap runs: the same as the title's. */
val ConsultationTreatmentCallbacks.mapTitle: (Any?) -> Any
    get() = { onClickMore(it) }

/** What an event cell's scrap tap runs. */
val ConsultationTreatmentCallbacks.mapItem: (EventContentModel) -> Unit
    get() = onEventScrapClick

/**
 * An event tap of the section; the card type and the tag/page labels only name where the tap
 * came from (HomeViewModel's slot takes the event).
 */
fun ConsultationTreatmentCallbacks.onEventClick(
    content: EventContentModel,
    cardType: String,
    tagLabel: String,
    pageLabel: String
) = onEventClick(content)

/**
 * The impression report of a tapped event's cell. No evidence beyond ConsultationCarouselModel:
 * HomeViewModel gives the section no impression slot, so nothing is reported.
 */
@Suppress("UNUSED_PARAMETER")
fun ConsultationTreatmentCallbacks.onEventImpressionClick(
    content: EventContentModel,
    cardType: String,
    tagLabel: String,
    pageLabel: String
) = Unit

/** A title text whose id is [value] and whose shown text is [displayValue]. */
fun TextTemplate(value: Long, displayValue: String, originDisplayValue: String): TextTemplate =
    TextTemplate(id = value, value = displayValue, description = originDisplayValue)

/** The text a tag chip shows. */
val TextTemplate.displayValue: String get() = value

/** The section title card; its tap passes the title to [onClick]. */
fun CommonTitleCardModel(
    modelId: Long?,
    title: TextTemplate,
    padding: CardPadding?,
    isBottomPadding: Boolean,
    onClick: (Any?) -> Unit
): CommonTitleCard = CommonTitleCard(
    modelId = modelId,
    title = title,
    padding = padding,
    isBottomPadding = isBottomPadding,
    onClick = { onClick(title) }
)

/** The container of the tag chips and the carousel pages; the selected tag drives both. */
fun ConsultationTreatmentContainerCardModel(
    modelId: Long,
    tagAdapter: DiffListManager,
    carouselAdapter: DiffListManager,
    recycledViewPool: RecyclerView.RecycledViewPool,
    selectedTag: MutableStateFlow<TextTemplate?>,
    mapTitle: (Any?) -> Any
): ConsultationTreatmentContainerCard = ConsultationTreatmentContainerCard(
    modelId = modelId,
    solutionTags = tagAdapter,
    events = carouselAdapter,
    recycledViewPool = recycledViewPool,
    selectTag = selectedTag,
    onClickMore = mapTitle
)

/** A tag chip: checking it hands its tag to [onCheck]; [selectedTag] is the shown selection. */
fun CommonTextTagCell(
    model: TextTemplate,
    onCheck: (TextTemplate, Boolean) -> Unit,
    selectedTag: LiveData<String?>,
    cardType: CardType
): CommonTextTagCell = CommonTextTagCell(
    item = model,
    onClick = { onCheck(it, true) },
    selectedIds = selectedTag,
    type = cardType
)

/** An event cell of the section: [onClick] gets the tapped event, [priceMapper] its scrap tap. */
fun ConsultationEventCell(
    content: EventContentModel,
    isLoggedIn: Boolean,
    priceMapper: (EventContentModel) -> Unit,
    attributionKeys: AttributionKeys,
    onClick: (EventContentModel) -> Unit
): ConsultationEventCell = ConsultationEventCell(
    item = content,
    onClick = onClick,
    hasAccessToken = isLoggedIn,
    attributionKeys = attributionKeys,
    onClickScrap = { priceMapper(content) }
)

/**
 * One entry of a section adapter as the position lookups of [indexOf] see it: [item] is what the
 * entry shows (a tag chip's tag; otherwise the entry itself, e.g. a carousel page).
 */
class SectionEntry(private val value: Any) {
    val item: Any?
        get() = when (value) {
            is CommonTextTagCell -> value.item
            else -> value
        }

    /** The events a carousel page shows; each equals the event model its cell was built from. */
    val Any?.source: List<Any>
        get() = (this as? ConsultationTreatmentEvent)?.submittable?.currentList()
            ?.map { cell -> if (cell is ConsultationEventCell) EventCellKey(cell) else cell }
            ?: emptyList()
}

/** An event cell compared with an event model by the impression property it reports. */
class EventCellKey(private val cell: ConsultationEventCell) {
    override fun equals(other: Any?): Boolean =
        other is EventContentModel && other.impressionProperty == cell.impressionProperty

    override fun hashCode(): Int = cell.impressionProperty.hashCode()
}

/** The position of the first entry [predicate] accepts, or -1. */
fun DiffListManager.indexOf(predicate: SectionEntry.(SectionEntry) -> Boolean): Int =
    currentList().indexOfFirst { value -> SectionEntry(value).let { it.predicate(it) } }

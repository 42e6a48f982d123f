package app.home.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import app.common.LocalizedStringResolver
import app.handler.SectionCallbacks
import app.list.DiffListManager
import app.remoteconfig.UserSession
import app.ui.cell.EventXLargeHorizontalCell
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonTextTagCell

/**
 * The home's "trouble grid" section: a title card, a carousel of solution tags (an "all" tag first)
 * and a grid of the events of the selected tag. Built by HomeViewModel from a TroubleGridEvent; the
 * callback slots are filled from TroubleGridEventBuilder in its order: title click with the "all"
 * tag, title click with a selected tag, tag click, event click, events updated, event scrap click.
 */
class TroubleGridEventSection(
    resourceManager: LocalizedStringResolver,
    private val preferenceManager: UserSession,
    private val model: DynamicModel.TroubleGridEvent,
    recycledViewPool: RecyclerView.RecycledViewPool,
    private val attributionKeys: AttributionKeys,
    private val callbacks: SectionCallbacks
) {
    @Suppress("UNCHECKED_CAST")
    private fun slot(value: Any?): (Any?) -> Unit = (value as? (Any?) -> Unit) ?: { }

    @Suppress("UNCHECKED_CAST")
    private fun eventSlot(value: Any?): (EventContentModel) -> Unit = (value as? (EventContentModel) -> Unit) ?: { }

    // The "all" tag has id 0, as the tag ids of the events never are.
    private val allTag = TextTemplate(
        0L, resourceManager.getString(R.string.dynamic_card_trouble_grid_event_card_all_title), model.item.textTemplate.description
    )

    private val selectedTag = MutableLiveData(allTag)

    private val tags = DiffListManager(HashDiffItemCallback())

    private val events = DiffListManager(HashDiffItemCallback())

    /** The title's "more" opens the link of the selected tag (the section's own link for "all"). */
    val titleCard: CommonTitleCard? = model.titleComponent.title.takeIf { it.isNotEmpty() }?.let { title ->
        CommonTitleCard(
            model.id + model.titleComponent.hashCode(),
            TextTemplate(model.id, title, title),
            padding = CardPadding.Padding24,
            isBottomPadding = true,
            isMoreBtn = true,
            onClick = ::onClickTitle
        )
    }

    /** Null when the model has no solution tags. */
    val tagCarousel: TroubleTagCard? = model.item.solutionTags.takeIf { it.isNotEmpty() }?.let {
        TroubleTagCard(model.id + model.item.solutionTags.hashCode(), tags, recycledViewPool, selectedTag)
    }

    /** Null when the model has no events. */
    val eventGrid: TroubleTagEventsCard? = model.item.eventContentModel?.takeIf { it.isNotEmpty() }?.let {
        TroubleTagEventsCard(
            model.id + it.hashCode(),
            events,
            CardPaddingModel(CardPadding.Padding10, bottom = CardPadding.Padding14),
            recycledViewPool
        )
    }

    init {
        tags.submitList(
            (listOf(allTag) + model.item.solutionTags).map { tag ->
                CommonTextTagCell(tag, ::selectTag, selectedTag.map { it.id })
            },
            null
        )
        submitEvents(allTag)
    }

    private fun onClickTitle() {
        val tag = selectedTag.value ?: allTag
        if (tag.id == allTag.id) slot(callbacks.first)(tag.description) else slot(callbacks.second)(tag.description)
    }

    fun selectTag(tag: TextTemplate) {
        selectedTag.value = tag
        slot(callbacks.third)(tag)
        submitEvents(tag)
    }

    // Events of the selected tag; all events for the "all" tag or a tag without events.
    private fun submitEvents(tag: TextTemplate) {
        val all = model.item.eventContentModel.orEmpty()
        val shown = all.filter { it.solutionTagId == tag.id }.ifEmpty { all }
        val cells = shown.map { event ->
            EventXLargeHorizontalCell(
                event,
                eventSlot(callbacks.fourth),
                hasAccessToken = preferenceManager.isLoggedIn(),
                isReviewVisible = true,
                attributionKeys = attributionKeys,
                onClickScrap = { eventSlot(callbacks.sixth)(event) }
            )
        }
        events.submitList(cells) { slot(callbacks.fifth)(cells) }
    }
}

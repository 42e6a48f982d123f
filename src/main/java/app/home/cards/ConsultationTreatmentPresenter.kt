/*
 * Builds the cards for one trouble grid event and keeps its tag and event strips in step.
 * Construction posts an "all" template, fills tagsController with that tag followed by one tag per
 * solution tag, and fills eventsController with one cell per event. A tag tap runs
 * selectSolutionTag. That posts the tag to templateLiveData, which each tag cell gets mapped to an
 * id. It then resubmits the events shuffled and filtered by the tag's id, or all of them, scrolls
 * eventsCard back to its start and passes the template to the home event handler.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import binding.BindableItem
import app.callbacks.CallbackHolder
import app.common.LocalizedStringResolver
import app.compat.map
import app.list.DiffListManager
import app.remoteconfig.UserSession
import app.ui.actions.DynamicModelActionLambda
import app.ui.actions.HomeEventHandler
import app.ui.cell.EventXLargeHorizontalCell
import app.util.newListManager
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonTextTagCell

class ConsultationTreatmentPresenter(
    resourceManager: LocalizedStringResolver,
    private val preferenceManager: UserSession,
    model: DynamicModel.TroubleGridEvent,
    recycledViewPool: RecyclerView.RecycledViewPool,
    private val attributionKeys: AttributionKeys,
    private val callback: CallbackHolder
) {
    private val troubleGridEvent = model

    /**
     * Card id is the event id plus the title component's hash, e.g. id 7 and hash 100 give 107;
     * the tag and events cards build theirs the same way from other components. The more button
     * runs onClickTitleMore.
     */
    val titleCard = CommonTitleCard(
        troubleGridEvent.id + troubleGridEvent.titleComponent.hashCode(),
        TextTemplate(
            troubleGridEvent.id, troubleGridEvent.titleComponent.title, troubleGridEvent.titleComponent.title
        ),
        padding = CardPadding.Padding24,
        isBottomPadding = true,
        isMoreBtn = true,
        onClick = ::onClickTitleMore

    )

    /**
     * Starts empty; only init submits to it, so the tag list is built once.
     */
    private val tagsController: DiffListManager<BindableItem, ViewDataBinding> =
        newListManager(object : HashDiffItemCallback<BindableItem>() {}, emptyList(), null)

    /**
     * Starts empty; init and every selectSolutionTag call replace its list.
     */
    private val eventsController: DiffListManager<BindableItem, ViewDataBinding> =
        DiffListManager<BindableItem, ViewDataBinding>(HashDiffItemCallback()).apply {
            submitList(emptyList(), null)
        }

    /**
     * Holds the selected tag template. It is only written with postValue, so observers see a new
     * value later on the main thread, not at once.
     */
    private val templateLiveData: MutableLiveData<TextTemplate> = MutableLiveData()

    private fun onClickTitleMore() {
        // Nothing happens without a deepLinkURL; otherwise eventHandler must be a HomeEventHandler
        // or the cast throws ClassCastException.
        troubleGridEvent.deepLinkURL?.let { deepLinkUrl ->
            (callback.eventHandler as HomeEventHandler) {
                getTarget(deepLinkUrl)
            }
        }
    }

    /**
     * Declared below tagsController and templateLiveData, which Kotlin initializes in declaration
     * order, so both exist when passed here.
     */
    val solutionTagsCard = TroubleTagCard(troubleGridEvent.id + troubleGridEvent.item.solutionTags.hashCode(),
        tagsController,
        recycledViewPool,
        templateLiveData)


    val eventsCard = TroubleTagEventsCard(troubleGridEvent.id + troubleGridEvent.item.eventContentModel.hashCode(),
        eventsController,
        CardPaddingModel(CardPadding.Padding10, bottom = CardPadding.Padding14),
        recycledViewPool)

    init {
        val item = troubleGridEvent.item

        val title = resourceManager.getString(R.string.dynamic_card_trouble_grid_event_card_all_title)
        // The leading "all" tag has id 0L; posting it starts the selection at id 0, and tapping it
        // sends id 0 to selectSolutionTag.
        val sta = TextTemplate(0L, title, "")
        templateLiveData.postValue(sta)

        tagsController.submitList(
            mutableListOf(
                CommonTextTagCell(sta,
                    { selectSolutionTag(it) },
                    templateLiveData.map {
                        it.id
                    })
            ).apply {
                addAll(item.solutionTags.map { tag ->
                    CommonTextTagCell(
                        tag,
                        { selectSolutionTag(it) },
                        templateLiveData.map {
                            it.id
                        })
                })
            },
            null
        )

        // A null eventContentModel gives an empty strip. Each scrap click checks login when
        // clicked, sending logged-in users to onClickScrap with the whole list and guests to
        // onClickScrapForGuest, while hasAccessToken is fixed when the cell is built;
        // dynamicAction must be a DynamicModelActionLambda or the cast throws.
        val events = troubleGridEvent.item.eventContentModel?.map { model ->
            EventXLargeHorizontalCell(model,
                attributionKeys = attributionKeys,
                onClickScrap = { value ->
                    troubleGridEvent.item.eventContentModel?.let {
                        if (preferenceManager.isLoggedIn()) {
                            onClickScrap(value, model, it)
                        } else {
                            onClickScrapForGuest(callback.eventHandler, value, model)
                        }
                    }
                },
                isReviewVisible = true,
                hasAccessToken = preferenceManager.isLoggedIn(),
                onClick = callback.dynamicAction as DynamicModelActionLambda)
        } ?: emptyList()
        eventsController.submitList(events, null)
        runCatching { events.slice(0..3) }.onSuccess {

        }
    }

    // Shows the events of the selected tag, or all events when none belong to it.
    fun selectSolutionTag(template: TextTemplate) {
        templateLiveData.postValue(template)
        // A null event list makes this false. Example: events tagged 1, 2 and 1 with a tap on tag
        // 1 submit the two tag-1 events, shuffled before filtering; a tap on the id 0 "all" tag
        // matches nothing unless an event has tag 0, so all three show in a new random order.
        if (troubleGridEvent.item.eventContentModel?.any { it.solutionTagId == template.id } == true) {
            eventsController.submitList(troubleGridEvent.item.eventContentModel?.let { list ->
                list.shuffled().filter { it.solutionTagId == template.id }.map { model ->
                    EventXLargeHorizontalCell(
                        model,
                        attributionKeys = attributionKeys,
                        onClickScrap = { value ->
                            troubleGridEvent.item.eventContentModel?.let {
                                if (preferenceManager.isLoggedIn()) {
                                    onClickScrap(value, model, it)
                                } else {
                                    onClickScrapForGuest(
                                        callback.eventHandler, value, model
                                    )
                                }
                            }
                        },
                        hasAccessToken = preferenceManager.isLoggedIn(),
                        onClick = callback.dynamicAction as DynamicModelActionLambda
                    )
                }
            } ?: listOf()) {
                // Passed as submitList's callback, so the strip returns to its first item for the
                // new list.
                eventsCard.scrollToStart()
            }
            (callback.eventHandler as HomeEventHandler).invoke(template)
        } else {
            // Same cells as above without the filter, reshuffled on every tap.
            eventsController.submitList(troubleGridEvent.item.eventContentModel?.let { list ->
                list.shuffled().map { model ->
                    EventXLargeHorizontalCell(
                        model,
                        attributionKeys = attributionKeys,
                        onClickScrap = { value ->
                            troubleGridEvent.item.eventContentModel?.let {
                                if (preferenceManager.isLoggedIn()) {
                                    onClickScrap(value, model, it)
                                } else {
                                    onClickScrapForGuest(
                                        callback.eventHandler, value, model
                                    )
                                }
                            }
                        },
                        hasAccessToken = preferenceManager.isLoggedIn(),
                        onClick = callback.dynamicAction as DynamicModelActionLambda
                    )
                }
            } ?: listOf()) {
                eventsCard.scrollToStart()
            }
            (callback.eventHandler as HomeEventHandler).invoke(template)
        }
    }

}

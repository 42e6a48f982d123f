/*
 * Backs a tabbed TV list screen with one tab per filter: a fixed "Total" tab at index 0, then the
 * categories taken from the app state. filters, filterRequests and containers.items are all built
 * in order from the same filters list, so index i names the same tab in each of them. Fetched
 * results are stored per tab index in pagedResultsByIndex. showTabContents turns a tab's stored
 * result into TV cards and sets that tab's listState. loadTab skips a tab that already shows items
 * unless a refresh is forced.
 */
package jalvitro.mobile.ui.screen.tv

import Aa.AppState

import Dc.FilterItem
import Dc.FilterResult

import Fa.TvListNextUseCase
import Fa.TvListUseCase

import Hc.CalendarSelectionHelper

import flow.StateFlowFactory

import Vc.BalloonHolder
import app.diff.DiffListAdapter

import W7.ReviewLikeUseCase

import android.content.Context
import android.support.v4.media.session.a_2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.tv.TvContent
import jalvitro.mobile.domain.model.tv.TvList
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.common.TvsFilterCard
import jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithHeaderStateContainer
import jalvitro.mobile.ui.component.tv.TvContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel

import kotlinx.coroutines.launch

import resource.ResourceManager

class TvListViewModel(
    val appContext: Context,
    val tvListUseCase: TvListUseCase,
    val tvListNextUseCase: TvListNextUseCase,
    appState: AppState,
    val tvScrapUseCase: ReviewLikeUseCase,
    val resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.tv_list_title))
    }

    /**
     * Starts at 0, the position of the "Total" filter in filters.
     */
    val pageIndexState = StateFlowFactory.createState(0)

    // "Total" tab first, followed by the categories from the app state.
    val filters: ArrayList<FilterItem> = ArrayList<FilterItem>().apply {
        // The Total entry uses id 0L, which filterRequests then sends as its only category id.
        add(FilterItem(0L, resourceManager.getString(R.string.tv_list_category_total)))
        // When templates is null only the Total tab exists. Otherwise each template adds one
        // filter built from its id and valueRemoveTags().
        appState.templates?.let { templates ->
            addAll(templates.map { FilterItem(it.id, it.valueRemoveTags()) }.toList())
        }
    }

    /**
     * Kotlin runs this block in declaration order: after filters is built and before loadQueue,
     * pagedResultsByIndex, filterRequests and containers are assigned.
     */
    init {
        viewModelScope.launch { loadInitialFilters() }
    }

    val loadQueue = CalendarSelectionHelper()
    val loadQueueState = loadQueue

    /**
     * Keyed by tab index. showTabContents treats a missing key as an empty result.
     */
    val pagedResultsByIndex = HashMap<Int, FilterResult>()

    /**
     * One request per filter, in filter order, each sorted by LATEST and limited to that filter's
     * single id. For example, two templates give three requests, the first with categoryIds [0].
     */
    val filterRequests: ArrayList<TvList.RQ> = ArrayList<TvList.RQ>().apply {
        addAll(filters.mapIndexed { _, filter ->
            TvList.RQ(
                sorting = SortType.LATEST,
                categoryIds = listOf(filter.id)
            )
        })
    }

    // One list container per filter tab.
    val containers = BalloonHolder().apply {
        // mapIndexed serves only as a loop here. Each container gets the tab index as its Long id,
        // a placeholder-seeded adapter, an adapter holding one TvsFilterCard, a loading state
        // starting at INITIALIZED, and onLoadMore.
        filters.mapIndexed { filterIndex, _ ->
            items.add(
                VerticalRecyclerViewWithHeaderStateContainer(
                    filterIndex.toLong(),
                    DiffListAdapter(HashDiffItemCallback()),
                    DiffListAdapter(HashDiffItemCallback()).apply {
                        val emptyContent = EmptyContentCard(
                            message = resourceManager.getString(R.string.tv_list_empty_content),
                            image = a_2.s(appContext, 0.7f)
                        )
                        submitList(ArrayList<EmptyContentCard>().apply { add(emptyContent) }, null)
                    },
                    DiffListAdapter(HashDiffItemCallback()).apply {
                        submitList(
                            listOf(
                                TvsFilterCard(
                                    filterIndex.toLong(),
                                    MutableLiveData(filterRequests[filterIndex]),
                                    ::onTvsFilterClick
                                )
                            ), null
                        )
                    },
                    null,
                    MutableLiveData(ListLoadingType.INITIALIZED),
                    appContext.getColor(R.color.colorRecyclerViewRefresh),
                    CardPadding.Padding16,
                    CardPadding.Padding12,
                    ::onLoadMore
                )
            )
        }
    }

    /**
     * Maps contents to cards in order. The thumbnail uses the tv's video id and image, both null
     * when tv is null. Sharing is deferred to a lambda, and hasAccessToken is read once per card
     * when it is built.
     */
    fun toTvCards(list: List<TvContent>): List<TvContentCard> {
        return list.map { content ->
            TvContentCard(
                content,
                thumbnailImage = ImageTemplate.from(
                    content.tv?.videoId,
                    content.tv?.videoThumbnailImage
                ),
                share = { createDynamicLinkAndProceed(content) },
                onCardClick = ::onTvClick,
                userStatusChecked = getSessionState().hasAccessToken
            )
        }.toList()
    }

    // Loads the tab unless it already has items and no refresh is forced.
    fun loadTab(index: Int, forceRefresh: Boolean) {
        // For example, loadTab(2, false) on a tab already showing cards returns without a request.
        // An index outside containers.items throws.
        if (!forceRefresh && containers.items[index].recyclerViewState.currentList().isNotEmpty()) {
            return
        }
        // loadTab returns before loadTvList finishes. The coroutine belongs to viewModelScope, so
        // it is cancelled when the view model is cleared.
        viewModelScope.launch { loadTvList(index) }
    }

    fun showTabContents(index: Int) {
        val container = containers.items[index]
        val recyclerViewState = container.recyclerViewState
        // A tab with no stored result shows an empty list.
        val contents = pagedResultsByIndex[index]?.contents ?: emptyList()
        val list = toTvCards(contents)
        recyclerViewState.submitList(list, null)
        // For example, zero contents give EMPTY and three contents give LOADED.
        val type = if (list.isNotEmpty()) ListLoadingType.LOADED else ListLoadingType.EMPTY
        container.listState.value = type
    }
}

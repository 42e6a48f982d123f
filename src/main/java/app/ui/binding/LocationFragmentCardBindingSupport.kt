package app.ui.binding

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.addPagingScrollListener
import app.explore.ExploreClickActions
import app.explore.ExploreRankingHandler
import app.explore.ExploreViewModel
import jalvitro.mobile.domain.model.enums.ExplorerType

/*
 * What LocationFragmentCardBinding reads from the explore view model under the names of its
 * version of the screen. No evidence beyond LocationFragmentCardBinding.
 */

/** Whether the hospital-info line under the empty list shows: the screen's filter state. */
val ExploreViewModel.hospitalInfoFilterState: MutableLiveData<Boolean>
    get() = filterState

/** Scroll callback of the list: kind 0 marks whether the list is at its top. */
val ExploreViewModel.rankingHandler: ExploreRankingHandler
    get() = ExploreRankingHandler(this, 0)

/** Reloads the list of [type] (pull-to-refresh). */
fun ExploreViewModel.loadByExplorerType(type: ExplorerType) = refresh(type)

/**
 * Paging with the screen's load-more action (its result is ignored); the scroll handler gets the
 * first visible position and the visible range.
 */
fun RecyclerView.addPagingScrollListener(onLoadMore: ExploreClickActions?, onScrolled: ExploreRankingHandler?) =
    addPagingScrollListener(
        onLoadMore?.let { action -> { action(); Unit } },
        onScrolled?.let { handler -> { first: Int, last: Int -> handler(first, first..last) } }
    )

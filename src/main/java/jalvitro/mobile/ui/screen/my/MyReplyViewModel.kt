/*
 * Backs the user's replies screen, which has two tabs: TV replies and promotion replies. Each tab
 * is shown through its own DiffListAdapter. On creation, separate coroutines fetch each kind and
 * submit either reply rows or a single empty-content card, and a failed fetch also shows the empty
 * card. Tab state lives in a StateFlow that replaceItems rewrites as a whole.
 */
package jalvitro.mobile.ui.screen.my

import app.usecase.DeletePromotionReplyUseCase
import Fa.DeleteTvReplyUseCase
import Fa.GetPromotionReplyMoreUseCase
import Fa.GetPromotionReplyUseCase
import Fa.GetTvReplyMoreUseCase
import Fa.GetTvReplyUseCase

import app.diff.DiffListAdapter

import ac.SignUpProviderFlow

import androidx.lifecycle.viewModelScope

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.my.ReplyContent
import jalvitro.mobile.domain.model.my.TvsReplyContent
import jalvitro.mobile.model.component.ReplyTab
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import qb.ListHolder

import resource.ResourceManager

import vb.ReplyListItem

class MyReplyViewModel(
    private val getTvReplyUseCase: GetTvReplyUseCase,
    private val getTvReplyMoreUseCase: GetTvReplyMoreUseCase,
    private val deleteTvReplyUseCase: DeleteTvReplyUseCase,
    private val getPromotionReplyUseCase: GetPromotionReplyUseCase,
    private val getPromotionReplyMoreUseCase: GetPromotionReplyMoreUseCase,
    private val deletePromotionReplyUseCase: DeletePromotionReplyUseCase,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {

    /**
     * Starts with the TV tab first and the promotion tab second; replaceItems keeps this order
     * because it maps each position in place.
     */
    private val _tabState = MutableStateFlow<List<ReplyTab>>(
        listOf(
            ReplyTab.TvTab(),
            ReplyTab.PromotionTab()
        )
    )
    val tabState = _tabState

    private var currentTabId: String? = null
    private var currentTabName: String? = null

    /** Applies [block] to every tab and publishes the result atomically. */
    private fun replaceItems(block: (ReplyTab) -> ReplyTab) {
        // update may rerun the lambda if another writer changes the value first, so block should
        // have no side effects. A copy is edited, so the list held in the previous state is not
        // mutated.
        _tabState.update { items ->
            items.toMutableList().apply {
                replaceAll { block(it) }
            }
        }
    }


    /**
     * Seeded with an empty list, which stays in place until the matching fetch in init submits its
     * result.
     */
    val tvRepliesPager = DiffListAdapter(ListHolder()).apply {
        submitList(emptyList(), null)
    }

    val promotionRepliesPager = DiffListAdapter(ListHolder()).apply {
        submitList(emptyList(), null)
    }


    private val _events = MutableSharedFlow<Any>()

    val eventsFlow = _events

    /**
     * A getter, so each access builds a new one-element list using the current string resource.
     */
    private val emptyListItems: List<Any?>
        get() = listOf(
            EmptyContentCard(
                resourceManager.getString(R.string.empty_common_message)
            )
        )


    /**
     * The empty card replaces rows only when list is empty and showEmptyState is true; an empty
     * list with false yields an empty list. For example, three replies map to three ReplyListItem
     * rows in the same order.
     */
    private fun buildItems(list: List<ReplyContent>, showEmptyState: Boolean): List<Any?> =
        when {

            list.isEmpty() && showEmptyState ->
                emptyListItems

            else ->
                list.map {
                    ReplyListItem(
                        it,
                        ImageTemplate.from(
                            if (it is TvsReplyContent) {
                                // Only TV replies carry a video id and thumbnail; every other
                                // reply type passes null for both to ImageTemplate.from.
                                it.videoId
                            } else {
                                null
                            },
                            if (it is TvsReplyContent) {
                                it.thumbnail
                            } else {
                                null
                            }),
                        ::onClickMore,
                        ::onClickDetail
                    )
                }
        }

    private fun onClickMore(it: ReplyContent) {

    }

    private fun onClickDetail(it: ReplyContent) {


    }

    val selectedItems = MutableStateFlow<List<Int>>(listOf())

    /** Derived from [selectedItems]; the latest value is replayed to new collectors. */
    val visibledItems = SignUpProviderFlow(selectedItems, 2)
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val titleBar = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.my_reply_title))
        setBack(true)
    }

    /**
     * The two fetches run in separate coroutines, so either tab can fill first and neither waits
     * on the other's result.
     */
    init {
        viewModelScope.launch {
            // The use case returns a Result, so a failure is handled here by showing the empty
            // card rather than propagating out of the coroutine.
            getTvReplyUseCase()
                .onSuccess { tvRepliesPager.submitList(buildItems(it, true), null) }
                .onFailure { tvRepliesPager.submitList(emptyListItems, null) }
        }
        viewModelScope.launch {
            getPromotionReplyUseCase()
                .onSuccess { promotionRepliesPager.submitList(buildItems(it, true), null) }
                .onFailure { promotionRepliesPager.submitList(emptyListItems, null) }
        }
        // Keeps a subscriber on eventsFlow while the view model lives.
        viewModelScope.launch {
            eventsFlow.collect { }
        }
    }

}

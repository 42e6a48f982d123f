package app.mypage

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.adapter.createDiffListManager
import app.common.LocalizedStringResolver
import app.home.cards.ItemDiffCallback
import app.my.card.MyReplyCard
import app.ui.AppViewModel
import app.logging.Logger2 as CRASH
import app.usecase.DeletePromotionReplyUseCase
import app.usecase.DeleteReplyUseCase
import app.usecase.FetchTvRepliesMoreUseCase
import app.usecase.GetTvRepliesUseCase
import app.usecase.PromotionRepliesFetcher
import app.usecase.PromotionRepliesUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.my.Promotion
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.reply.ReplyContent
import jalvitro.mobile.domain.model.ui.reply.TvsReplyContent
import jalvitro.mobile.model.component.ReplyTab
import app.dialog.ActionType
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.ui.reply.PromotionReplyContent

class ReplyViewModel(
    private val getTvReplyUseCase: GetTvRepliesUseCase,
    private val getTvReplyMoreUseCase: FetchTvRepliesMoreUseCase,
    val deleteTvReplyUseCase: DeleteReplyUseCase,
    private val getPromotionReplyUseCase: PromotionRepliesFetcher,
    private val getPromotionReplyMoreUseCase: PromotionRepliesUseCase,
    val deletePromotionReplyUseCase: DeletePromotionReplyUseCase,
    private val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {

    private val _tabs = MutableStateFlow(listOf(
        ReplyTab.TvTab(),
        ReplyTab.PromotionTab()
    ))
    val tabs = _tabs

    val replyListAdapter = createDiffListManager(ItemDiffCallback(), emptyList(), null)

    val replyPagingAdapter = createDiffListManager(ItemDiffCallback(), emptyList(), null)

    val pageEvents = MutableSharedFlow<Any>()
    val pageEventsFlow = pageEvents

    /** Shows the loading indicator for true and hides it for false. */
    private fun startLoading(isLoading: Boolean) = if (isLoading) showLoading() else hideLoading()

    val _repliesState = MutableStateFlow<List<Any>>(emptyList())
    val repliesFlow = _repliesState
        .map { it.toList() }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /** The pager's pages, the TV and promotion reply cards (LoadMoreRepliesAction emits them). */
    val replyPages = MutableSharedFlow<List<Any>>(replay = 1)

    /** The pager's pages as the list controller MyReplyCollector binds to the pager. */
    val replyState get() = replyPages.map { pages -> app.list.ItemListController().apply { items.addAll(pages) } }

    /** Tabs with their titles and counts, collected by ReplyUnreadCollector for the tab views. */
    val replyEvent get() = tabs


    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.my_wish),
        )
        setBack(true)
    }

    lateinit var replyKey: String
    lateinit var selectedTab: String

    init {
        handleLoadMoreRepliesAction()
        handleTvReplyAction()
        handlePromotionFirstPageAction()
    }

    /**
     * Stores the key so a later delete, run from the dialog's second button, targets this reply. A
     * newer click overwrites it.
     */
    private fun onClickMore(content: ReplyContent) {
        val key = content.key
        replyKey = key
        clickOneButtonDialog(
            title = null,
            body = resourceManager.getString(R.string.reply_dialog_description),
            firstButtonText = resourceManager.getString(R.string.edit),
            firstOnDismiss = {
                startRouterEvent(
                    Router(
                        MOVE_WEB_PAGE_LINK,
                        BundleBuilder()
                            .set(URL, webviewUrlConfiguration.replyPage(content))
                            .create()
                    )
                )
            },
            secondButtonText = resourceManager.getString(R.string.delete),
            seconOnDismiss = {
                deleteReply(selectedTab == "tvs")
            })
    }

    private fun onClickDetail(content: ReplyContent) {
        // Detail navigation exists only for TV replies. Promotion replies ignore the tap.
        if (selectedTab != "tvs") return

        startRouterEvent(
            Router(
                ROUTER_COMMAND.MOVE_TV_REPLY_DETAIL,
                Bundle().apply {
                    putString(
                        ROUTER_COMMAND.EXTRA_TV_REPLY_DETAIL,
                        content.key
                    )
                }
            )
        )
    }

    private fun deleteReply(isTvsTab: Boolean) {
        if (isTvsTab) {
            handleTvReplyDeletion(
                deleteSuccessful = {}
            )
        } else {
            handlePromotionReplyDeletion(deleteSuccessful = {})
        }
    }

    private fun handleLoadMoreRepliesAction() {
        viewModelScope.launch {
            // pageEvents has no replay, so an emission reaches only collectors already subscribed.
            // This collector and the two started after it in init all receive the same emissions.
            pageEvents
                // The first page is loaded by the first-page collectors below, so only a held list loads more.
                .filter { _repliesState.value.isNotEmpty() }
                .map { tabsToProcess() }
                .mapNotNull { tabType ->
                    val replies = _repliesState.value
                    // The number of items already held is used as the page argument. With 20 cards
                    // shown, execute(20) is called.
                    val page = replies.size

                    when (tabType) {
                        TabType.TV -> {
                            fetchTvRepliesMore(replies, getTvReplyMoreUseCase.execute(page))
                        }

                        TabType.PROMOTION -> {
                            fetchPromotionRepliesMore(
                                replies,
                                getPromotionReplyMoreUseCase.execute(page)
                            )
                        }

                        // No matching tab yields null. mapNotNull drops it, so _repliesState is
                        // left untouched.
                        TabType.UNKNOWN, null -> null
                    }
                }
                .retry {
                    startLoading(false)
                    CRASH.e(it)
                    true
                }
                .onCompletion { startLoading(false) }
                .catch {
                    startLoading(false)
                    CRASH.e(it)
                }
                .collect { _repliesState.value = it }
        }
    }

    /**
     * Matches by position: index 0 must be the TV tab and index 1 the promotion tab. selectedTab
     * must be assigned before the first pageEvents emission, or reading it throws.
     */
    private fun tabsToProcess(): TabType? {
        val tabs = tabs.value
        return when (selectedTab) {
            tabs[0].name -> TabType.TV
            tabs[1].name -> TabType.PROMOTION
            else -> null
        }
    }

    /**
     * first() takes only the first emitted page and cancels the rest of the flow. The empty-state
     * card is produced only when nothing was held before. With 0 held and an empty page the result
     * is the placeholder; with 10 held it stays the same 10 items.
     */
    private suspend fun fetchTvRepliesMore(
        pastFetched: List<Any>,
        flow: Flow<List<TvsReplyContent>>
    ): List<Any> {
        return pastFetched.plus(flow.map {
            it.toReplyItems(pastFetched.isEmpty())
        }.first())
    }

    private suspend fun fetchPromotionRepliesMore(
        pastFetched: List<Any>,
        flow: Flow<List<ResultItem.Success<PromotionUiModel.Contents>>>
    ): List<Any> {
        // Promotion results mapping to ReplyContent.Empty are dropped before building cards, so
        // they never count toward the next page size.
        return pastFetched.plus(flow.map {
            it.map { resultModel ->
                fromPromotion(resultModel.data)
            }.filter { replyContent ->
                replyContent != EmptyReplyContent
            }.toReplyItems(pastFetched.isEmpty())
        }.first())
    }

    private fun handleTvReplyAction() {
        viewModelScope.launch {
            // An emission on the TV tab while no replies are held loads the first TV page and
            // replaces the whole list rather than appending.
            pageEvents.filter { tabsToProcess() == TabType.TV && _repliesState.value.isEmpty() }
                .map { getTvReplyUseCase.execute() }
                .retry {
                    startLoading(false)
                    CRASH.e(it)
                    true
                }
                .onCompletion { startLoading(false) }
                .catch {
                    startLoading(false)
                    CRASH.e(it)
                }.collectLatest { result ->
                    _repliesState.value = result.toReplyItems(
                        isRepliesEmpty = true
                    )
                }
        }
    }

    /**
     * Deletes the reply whose key was last stored in replyKey. The callback runs only when the use
     * case emits true.
     */
    private fun handleTvReplyDeletion(deleteSuccessful: () -> Unit) {
        viewModelScope.launch {
            deleteTvReplyUseCase.execute(replyKey)
                .onCompletion { startLoading(false) }
                .catch {
                    startLoading(false)
                    CRASH.e(it)
                }
                .collectLatest { isSuccess ->
                    if (isSuccess) deleteSuccessful()
                }
        }
    }

    private fun handlePromotionFirstPageAction() {
        viewModelScope.launch {
            // An emission on the promotion tab while no replies are held loads the first promotion
            // page, filters out ReplyContent.Empty and replaces the whole list.
            pageEvents.filter { tabsToProcess() == TabType.PROMOTION && _repliesState.value.isEmpty() }
                .map { getPromotionReplyUseCase.execute() }
                .retry {
                    startLoading(false)
                    CRASH.e(it)
                    true
                }
                .onCompletion { startLoading(false) }
                .catch {
                    startLoading(false)
                    CRASH.e(it)
                }
                .collect { result ->
                    _repliesState.value = result.map {
                        fromPromotion(it)
                    }.filter { it != EmptyReplyContent }.toReplyItems(
                        isRepliesEmpty = true
                    )
                }
        }
    }

    private fun handlePromotionReplyDeletion(deleteSuccessful: () -> Unit) {
        viewModelScope.launch {
            deletePromotionReplyUseCase.execute(replyKey)
                .onCompletion { startLoading(false) }
                .catch {
                    startLoading(false)
                    CRASH.e(it)
                }
                .collectLatest { isSuccess ->
                    if (isSuccess) deleteSuccessful()
                }
        }
    }

    fun emptyReplyItems(): List<Any> = listOf(
        EmptyContentCard(
            title = resourceManager.getString(
                R.string.empty_reply_list
            )
        )
    )

    /**
     * An empty list with isRepliesEmpty set becomes one EmptyContentCard. Otherwise there is one
     * MyReplyCard per item. Only TvsReplyContent supplies videoId and thumbnail; other contents
     * pass nulls to ImageTemplate.from.
     */
    fun List<ReplyContent>.toReplyItems(
        isRepliesEmpty: Boolean
    ): List<Any> {
        if (this.isEmpty() && isRepliesEmpty) return emptyReplyItems()
        return map {
            val content = it as? TvsReplyContent
            MyReplyCard(
                data = it,
                imageTemplate = ImageTemplate.from(content?.videoId, content?.thumbnail),
                onClickMore = ::onClickMore,
                onClickAction = ::onClickDetail
            )
        }
    }

    /** The same use case under the name the next-page action reads. */
    val fetchTvRepliesMoreUseCase get() = getTvReplyMoreUseCase

    /** Cursor (next-page URL) of the TV replies, saved by each successful fetch. */
    var replyFilter: String = ""

    /** The first-page TV replies fetch (FetchTvRepliesAction reads it). */
    val tvReplyUseCase: GetTvRepliesUseCase get() = getTvReplyUseCase

    /** Cursor (next-page URL) of the promotion replies, saved by each successful fetch. */
    var replyQuery: String = ""

    /** The TV page's reply cards, edited by DeleteTvsReplyCoroutine when a TV reply is deleted. */
    val tvReplyItems get() = replyListAdapter

    /** The promotion page's reply cards, edited by DeletePromotionReplyCoroutine. */
    val promotionReplyItems get() = replyPagingAdapter

    /** The shown reply of type [T] whose key is [key], on the TV page or the promotion page. */
    inline fun <reified T : ReplyContent> shownReply(key: String?): T? = (tvReplyItems.currentList() + promotionReplyItems.currentList())
        .mapNotNull { (it as? MyReplyCard)?.data as? T }.firstOrNull { it.key == key }

    val nextTvReplysUrl: String? get() = replyFilter

    val nextPromotionReplysUrl: String? get() = replyQuery

    val urlConfiguration get() = webviewUrlConfiguration

    /** Next promotion page typed as Promotion.RS (the use case returns it as BaseModel). */
    val nextPromotionRepliesFetcher = NextPromotionRepliesFetcher(getPromotionReplyMoreUseCase)

    class NextPromotionRepliesFetcher(private val useCase: PromotionRepliesUseCase) {
        suspend fun execute(cursor: String): Result<Promotion.RS> =
            useCase.execute(cursor).map { it as Promotion.RS }
    }

    @JvmName("toReplyItemsOf")
    fun toReplyItems(items: List<ReplyContent>, isRepliesEmpty: Boolean): List<Any> =
        items.toReplyItems(isRepliesEmpty)

    /** The first TV reply page as contents; saves the next-page cursor like FetchTvRepliesAction. */
    private suspend fun GetTvRepliesUseCase.execute(): List<TvsReplyContent> {
        val rs = getTvReplies().getOrThrow()
        replyFilter = rs.payload.pageable.next
        return DataModelMapper.convertTvsReplyContent(rs.payload)
    }

    /**
     * The next TV reply page. The API pages by the cursor saved by the previous fetch, so [page]
     * (the number of cards held) only tells a first load apart; the cursor advances on success.
     */
    private fun FetchTvRepliesMoreUseCase.execute(page: Int): Flow<List<TvsReplyContent>> = flow {
        val rs = fetchTvRepliesMore(replyFilter).getOrThrow()
        replyFilter = rs.payload.pageable.next
        emit(DataModelMapper.convertTvsReplyContent(rs.payload))
    }

    /** The first promotion reply page; saves the next-page cursor like PromotionFirstPageLoader. */
    private suspend fun PromotionRepliesFetcher.execute(): List<PromotionUiModel> {
        val rs = invoke().getOrThrow()
        replyQuery = rs.payload.pageable.next
        return DataModelMapper.convertPromotionReplyContent(rs.payload).map { PromotionUiModel.Contents(it) }
    }

    /** The next promotion reply page by the saved cursor (see the TV variant for [page]). */
    private fun PromotionRepliesUseCase.execute(page: Int): Flow<List<ResultItem.Success<PromotionUiModel.Contents>>> = flow {
        val rs = execute(replyQuery).getOrThrow() as Promotion.RS
        replyQuery = rs.payload.pageable.next
        emit(DataModelMapper.convertPromotionReplyContent(rs.payload).map { ResultItem.Success(PromotionUiModel.Contents(it)) })
    }

    /**
     * Deletes the shown TV reply whose key is [replyKey] as DeleteTvsReplyCoroutine does (which drops its card,
     * or shows why it failed); emits whether its card is gone.
     */
    private fun DeleteReplyUseCase.execute(replyKey: String): Flow<Boolean> = flow {
        shownReply<TvsReplyContent>(replyKey)?.let { DeleteTvsReplyCoroutine(this@ReplyViewModel, it)() }
        emit(shownReply<TvsReplyContent>(replyKey) == null)
    }

    /** Deletes the shown promotion reply whose key is [replyKey] as DeletePromotionReplyCoroutine does (see the TV one). */
    private fun DeletePromotionReplyUseCase.execute(replyKey: String): Flow<Boolean> = flow {
        shownReply<PromotionReplyContent>(replyKey)?.let { DeletePromotionReplyCoroutine(this@ReplyViewModel, it)() }
        emit(shownReply<PromotionReplyContent>(replyKey) == null)
    }

    private enum class TabType {
        TV, PROMOTION, UNKNOWN
    }

    /** A one-button dialog with the default key (FetchTvRepliesAction's failure message). */
    fun showOneButtonDialog(title: String?, message: String?) =
        showOneButtonDialog(ActionType.ONE_BUTTON, title, message)

    /** Maps every tab with [transform] (FetchTvRepliesAction's tab counts). */
    fun mapTabItems(transform: (ReplyTab) -> ReplyTab) {
        _tabs.update { currentList -> currentList.map(transform) }
    }

    /** The first promotion reply page as the raw response (PromotionFirstPageLoader). */
    val promotionRepliesFetcher = PromotionFirstPageFetcher(getPromotionReplyUseCase)

    class PromotionFirstPageFetcher(private val useCase: PromotionRepliesFetcher) {
        suspend fun fetchPromotionReplies(): Result<Promotion.RS> = useCase()
    }

    init {
        // The pager's two pages, then each page's first replies (tvs/replies-by-me, promotions/replies-by-me).
        viewModelScope.launch {
            LoadMoreRepliesAction(this@ReplyViewModel)()
            FetchTvRepliesAction(this@ReplyViewModel)()
            PromotionFirstPageLoader(this@ReplyViewModel).load()
        }
    }

    companion object {
        /** Static form of [mapTabItems] (PromotionFirstPageLoader). */
        @JvmName("mapTabItemsOf")
        fun mapTabItems(viewModel: ReplyViewModel, transform: (ReplyTab) -> ReplyTab) =
            viewModel.mapTabItems(transform)

        /**
         * replaceAll keeps the size and order, so the fixed indexes in tabsToProcess still line
         * up. The copy gives the StateFlow a new list instance to emit.
         */
        fun ReplyViewModel.mapTabItems(transform: (ReplyTab) -> ReplyTab) {
            _tabs.update { currentList ->
                currentList.toMutableList().apply { replaceAll(transform) }
            }
        }
    }
}

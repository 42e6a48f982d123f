/*
 * Holds the state behind a tabbed review list: one page container per tab, each with a review
 * list, an empty-state card, a header category list and a header filter cell. Each tab's search
 * query sits in filterQueries at the tab's index, seeded from the stored filter and a
 * remote-config experiment. Loads run a search with that query and submit the cards, with a banner
 * inserted, into that tab's list. Card taps arrive through the ItemClickListener overrides, which
 * run like, scrap and translate use cases, navigate, or post one-shot events on _eventFlow.
 * Property initializers and init blocks run in textual order, so filterQueries must be filled
 * before cellStates and adapterItems read it.
 */
package app.ui.actions

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.core.BundleFactory
import app.core.LocaleContext
import app.deeplink.AppNavigator
import app.display.ScreenUtils
import app.list.DiffListManager
import app.list.ItemListController
import app.imagepicker.ThrottledLiveData
import app.ui.actions.ReviewSingleEvent as ReviewDetailEvent
import app.ui.actions.ReviewListTab as ReviewCellState
import app.logging.Logger2 as AppLog
import app.navhost.NavHostType
import util.NavigationHelper
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.RemoteConfigReaderKt as RemoteConfigReader
import app.remoteconfig.UserSession
import app.review.listener.ItemClickListener
import app.review.listener.ReviewDiffCallback
import app.scope.AppScope
import app.tab.TabDiffCallback
import app.ui.AppViewModel
import app.ui.binding.ImageClickDelegate
import app.usecase.ConfigUseCase
import app.usecase.ReviewOriginalContentUseCase
import app.usecase.SearchReviewsUseCase
import app.usecase.ServiceRepositoryHolderAlt
import app.usecase.TicketUseCase
import app.usecase.ZeroUseCase
import app.list.DiffListFactory as G0_2
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.SearchReviewType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.review.ReviewStoredFilter
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonTabCell
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.common.ReviewRecyclerViewWithVerticalHeaderStateContainer
import jalvitro.mobile.ui.component.review.ReviewBannerCard
import jalvitro.mobile.ui.component.review.ReviewCategoryCell
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.component.review.ReviewHeaderFilterCell
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as its own ItemClickListener: buildContainerItem passes this view model to every card it
 * creates, so card taps land in the overrides further down.
 */
class ReviewViewModel(
    private val appContext: Context,
    private val reviewTreatmentCategoryUseCase: ZeroUseCase,
    private val reviewTroubleCategoryUseCase: TicketUseCase,
    private val reviewSearchUseCase: SearchReviewsUseCase,
    private val reviewSearchNextUseCase: ServiceRepositoryHolderAlt,
    val reportMembersUseCase: ConfigUseCase,
    private val appState: ApplicationStateManager,
    val pref: UserSession,
    private val reviewScrapUseCase: AppScope,
    val reviewLikeUseCase: ImageClickDelegate,
    private val reviewSourceContentUseCase: ReviewOriginalContentUseCase,
    private val resourceManager: LocalizedStringResolver,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    remoteConfigsManager: RemoteConfigReader
) : AppViewModel(), ItemClickListener {

    /**
     * insertBannerCard uses this value as the list position of the banner card.
     */
    private val pageSize = PAGE_SIZE_DEFAULT
    /**
     * Base query for all tabs, built during property initialization; loadStoredFilter can already
     * read pref here because constructor properties are assigned first. When nothing is stored,
     * age, skinType and sex all become null.
     */
    private val reviewQuery =
        Review.RQ(SortType.LATEST, SearchReviewType.ALL).apply {
            val storedFilter = loadStoredFilter()
            age = storedFilter.age
            skinType = storedFilter.skinType
            sex = storedFilter.sex
        }

    /**
     * One query per tab, indexed by tab position; every load reads its entry, and the click
     * handlers and selectCategory replace entries.
     */
    private val filterQueries: ArrayList<Review.RQ> = ArrayList()

    /**
     * Must stay below reviewQuery and above cellStates and adapterItems, because both of those
     * index filterQueries while being initialized.
     */
    init {
        var type = SearchReviewType.ALL
        try {
            val reviewTabDefaultFilter = remoteConfigsManager.getExperimentUsabilityChange()?.reviewTabDefaultFilter
            // The experiment's type is used only when inExperiment is exactly true; a null config
            // or false keeps ALL for every tab.
            if (reviewTabDefaultFilter != null && reviewTabDefaultFilter.inExperiment == true) {
                type = reviewTabDefaultFilter.reviewType
            }
            // Each tab gets its own copy() result, so replacing one tab's entry later leaves the
            // other tabs' queries alone.
            repeat(ReviewTab.tabs().size) {
                filterQueries.add(reviewQuery.copy(mainTab = type))
            }
        } catch (e: Exception) {
            // Any exception while reading the remote config falls back to ALL on every tab, so
            // filterQueries still has one entry per tab.
            repeat(ReviewTab.tabs().size) {
                filterQueries.add(reviewQuery.copy(mainTab = SearchReviewType.ALL))
            }
        }
    }

    /**
     * Keyed by tab index and seeded with each tab's starting query; selectCategory keeps the
     * filter field here in step with filterQueries.
     */
    val cellStates = HashMap<Int, ReviewCellState>().apply {
        ReviewTab.tabs().forEachIndexed { index, _ ->
            put(index, ReviewCellState(null, filterQueries[index], emptyList()))
        }
    }

    /**
     * A single LiveData handed to every tab container, so a change reaches all tabs at once; it
     * starts as false.
     */
    private val bannerIndex = MutableLiveData<Boolean>(false)

    /**
     * One container per tab in ReviewTab.tabs() order, with the tab index as its Long id.
     * buildContainerItem, removeCard and refreshCard turn card parentIds back into indexes into
     * this list, so the order must match the tabs.
     */
    val adapterItems = ItemListController().apply {
        ReviewTab.tabs().forEachIndexed { index, _ ->
            items.add(
                ReviewRecyclerViewWithVerticalHeaderStateContainer(
                    index.toLong(),
                    DiffListManager(ReviewDiffCallback()),
                    DiffListManager(HashDiffItemCallback()).apply {
                        // The empty-state list starts with one card whose height is 70% of the
                        // screen height.
                        submitList(
                            arrayListOf(
                                EmptyContentCard(
                                    resourceManager.getString(2132018789),
                                    height = ScreenUtils.getScreenHeight(appContext, 0.7f)
                                )
                            ),
                            null
                        )
                    },
                    DiffListManager(ReviewDiffCallback()),
                    DiffListManager(HashDiffItemCallback()).apply {
                        // The header filter cell gets its own LiveData seeded with the tab's
                        // query. Its checkbox callback copies that value back into filterQueries;
                        // its filter and sort callbacks open their sheets, whose listener writes the choice back.
                        submitList(
                            listOf(
                                ReviewHeaderFilterCell(
                                    index,
                                    MutableLiveData(filterQueries[index]),
                                    MutableLiveData(false),
                                    ::onCheckBoxClick,
                                    ::onFilterClick,
                                    ::onSortClick
                                )
                            ),
                            null
                        )
                    },
                    null,
                    MutableLiveData(ListLoadingType.INITIALIZED),
                    cardPadding = CardPadding.Padding56,
                    onLoadMore = ::onLoadMore,
                    onSwipeRefresh = ::onSwipeRefresh,
                    bannerIndex = bannerIndex,
                )
            )
        }
    }

    /**
     * Declared after adapterItems so the containers exist when the categories arrive; a failed
     * fetch gives an empty list, so that tab's header stays empty.
     */
    init {
        viewModelScope.launch {
            // Treatment cells use toCell's default tab index 1, so a tap selects the category in
            // tab 1.
            val treatmentCategories = reviewTreatmentCategoryUseCase.getReviewTreatmentCategories()
                .getOrNull()?.categories?.map {
                    it.toCell()
                } ?: listOf()
            // getTroubleCategories already builds its cells with tab index 2.
            val troubleCategories = reviewTroubleCategoryUseCase.getTroubleCategories()
                .getOrNull()?.toList() ?: listOf()

            adapterItems.items.filterIsInstance<ReviewRecyclerViewWithVerticalHeaderStateContainer>()
                .forEach { container ->
                    container.headerCategoryState.submitList(
                        when (container.parentId) {
                            // Matches on the container id: id 1 gets treatment categories, id 2
                            // trouble categories, and any other tab gets an empty header.
                            1L -> treatmentCategories
                            2L -> troubleCategories
                            else -> listOf()
                        },
                        null
                    )
                }
        }
    }

    /**
     * Throttled one-shot events; onCardMoreClick assigns value directly, so it must be called on
     * the main thread.
     */
    private val _eventFlow = ThrottledLiveData<ReviewDetailEvent?>()
    val eventFlow: LiveData<ReviewDetailEvent?> = _eventFlow
    /** The one-shot screen events under the name the tab callbacks post to. */
    val singleEvent: ThrottledLiveData<ReviewDetailEvent?> get() = _eventFlow

    private val listLoadingState = MutableLiveData(ListLoadingType.INITIALIZED)

    /**
     * One tab cell per tab with only index 0 selected at first; tapping a cell calls onClickTab
     * with its position.
     */
    val tabState = G0_2.create(
        TabDiffCallback(),
        ReviewTab.tabs().mapIndexed { index, tab ->
            CommonTabCell(
                index,
                index == 0,
                tab.resourceIdToString(appContext),
                ::onClickTab
            )
        },
        null
    )

    /**
     * Clears the stored scroll position of every tab container.
     */
    fun clearScrollPositions() {
        adapterItems.items.filterIsInstance<ReviewRecyclerViewWithVerticalHeaderStateContainer>()
            .forEach(ReviewRecyclerViewWithVerticalHeaderStateContainer::clearScrollPosition)
    }

    // No evidence beyond ExpandReviewCardAction: loads every tab that has no items yet.
    fun loadInitialReviews() {
        adapterItems.items.indices.forEach { loadReviews(it, false) }
    }

    // No evidence beyond ExpandReviewCardAction: redraws the card in its tab's list; a card that
    // is no longer listed changes nothing.
    fun removeCard(card: ReviewContentCard) {
        // The card's parentId is its tab index, set in buildContainerItem.
        val list = getRecyclerViewStateAt(card.parentId.toInt())
        // Matches by equality; indexOfFirst gives -1 when the card is gone, and then nothing is
        // redrawn.
        val index = list.currentList().indexOfFirst { it == card }
        if (index > -1) {
            list.notifyItemChanged(index)
        }
    }

    // Loads the tab's reviews when forced or when the tab has no items yet.
    fun loadReviews(tabIndex: Int, force: Boolean) {
        // The emptiness check reads the review list, not the empty-state list, so any submitted
        // card, including a banner, counts as loaded.
        if (!force && (adapterItems.items[tabIndex] as ReviewRecyclerViewWithVerticalHeaderStateContainer)
                .recyclerViewState.value.isNotEmpty()
        ) {
            return
        }
        viewModelScope.launch {
            // A failed search submits nothing, so the tab keeps whatever list it had before.
            reviewSearchUseCase.searchPage(filterQueries[tabIndex]).map { keepFirstPage(tabIndex, it) }.onSuccess { reviews ->
                val cards = buildContainerItem(this@ReviewViewModel, tabIndex.toLong(), reviews)
                // Replaces the whole tab list with the new cards, banner included, so earlier
                // pages are dropped.
                getRecyclerViewStateAt(tabIndex).submitList(insertBannerCard(this@ReviewViewModel, cards), null)
            }
        }
    }

    // The like tooltip is shown once; it is hidden after five seconds unless hidden immediately.
    suspend fun hideTooltipAfterDelay(tabIndex: Int, hideImmediately: Boolean) {
        // Logged-out users never get the tooltip, so nothing is hidden for them.
        if (!loginState().hasAccessToken) return
        // When the flag is already off, the first card's tooltip is hidden at once without
        // waiting.
        if (!appState.showLikeTooltip) {
            (adapterItems.items.getOrNull(tabIndex) as ReviewRecyclerViewWithVerticalHeaderStateContainer?)
                ?.recyclerViewState?.value?.filterIsInstance<ReviewContentCard>()?.firstOrNull()?.hideTooltip()
            return
        }
        // The flag is cleared before the delay, so another call made during the wait takes the
        // immediate branch above.
        appState.showLikeTooltip = false
        if (!hideImmediately) {
            // Only the first ReviewContentCard of the tab is hidden, after the delay when one
            // applies.
            delay(5000L)
        }
        (adapterItems.items.getOrNull(tabIndex) as ReviewRecyclerViewWithVerticalHeaderStateContainer?)
            ?.recyclerViewState?.value?.filterIsInstance<ReviewContentCard>()?.firstOrNull()?.hideTooltip()
    }

    private fun hideTooltips() {
        // A single coroutine walks every tab with hideImmediately set; the first tab clears the
        // flag and the later tabs take the early branch.
        viewModelScope.launch {
            adapterItems.items.indices.forEach { tabIndex ->
                hideTooltipAfterDelay(tabIndex, true)
            }
        }
    }

    private fun onLoadMore(tabIndex: Long) {
        app.devtools.ActionDispatcher(1, this, ReviewViewModel::class.java, "onLoadMore", "onLoadMore(J)V", 0, 8).invoke(tabIndex)
    }

    private fun onSwipeRefresh(tabIndex: Long) {
        // A swipe always forces a reload; the container's Long id is turned back into a tab index.
        loadReviews(tabIndex.toInt(), true)
    }

    private fun onCheckBoxClick(tabIndex: Int, filter: MutableLiveData<Review.RQ>) {
        // A null value does nothing; otherwise the query replaces the tab's entry, and the forced
        // reload replaces the old list.
        filter.value?.let { query ->
            filterQueries[tabIndex] = query
            loadReviews(tabIndex, true)
        }
    }

    private fun onFilterClick(tabIndex: Int, filter: MutableLiveData<Review.RQ>) {
        // Same steps as onCheckBoxClick: store the query for the tab, then force a reload.
        filter.value?.let { query ->
            filterQueries[tabIndex] = query
            loadReviews(tabIndex, true)
        }
    }

    private fun onSortClick(tabIndex: Int, filter: MutableLiveData<Review.RQ>) {
        // Same steps as onCheckBoxClick: store the query for the tab, then force a reload.
        filter.value?.let { query ->
            filterQueries[tabIndex] = query
            loadReviews(tabIndex, true)
        }
    }

    // The header filter cell hands its query LiveData over untyped; its photo checkbox toggles ALL/PHOTO and reloads (ReviewFilterToggle).
    @Suppress("UNCHECKED_CAST")
    @JvmName("onCheckBoxClickUntyped")
    private fun onCheckBoxClick(tabIndex: Int, filter: MutableLiveData<*>) =
        ReviewFilterToggle(2, this, ReviewViewModel::class.java, "onCheckBoxClick", "onCheckBoxClick(ILandroidx/lifecycle/MutableLiveData;)V", 0)
            .invoke(tabIndex, filter).let { }

    /** The header cell's filter button: posts the tab's filter sheet event (LambdaDispatcher kind 5 shows it). */
    @JvmName("onFilterClickUntyped")
    private fun onFilterClick(tabIndex: Int, filter: MutableLiveData<*>) =
        ReviewFilterSheetAction(this).invoke(tabIndex, filter)

    /** The header cell's sort button: posts the tab's sort sheet event (LambdaDispatcher kind 5 shows it). */
    @JvmName("onSortClickUntyped")
    private fun onSortClick(tabIndex: Int, filter: MutableLiveData<*>) =
        SortSheetAction(this).invoke(tabIndex, filter)

    private fun onClickTab(position: Int, cell: CommonTabCell) {
        // Kind 2 posts the tab's UPDATE_TAB event: the screen moves the pager, whose page change loads the tab.
        ReviewCallbackFunction(2, this, ReviewViewModel::class.java, "onClickTab", "onClickTab(ILjalvitro/mobile/ui/component/common/CommonTabCell;)V", 0, 2).invoke(position, cell)
    }

    /**
     * first throws NoSuchElementException when no card in the tab has that id, so callers need the
     * card to be present in the list.
     */
    fun findReviewCard(tabIndex: Int, reviewId: Long): ReviewContentCard {
        return (adapterItems.items[tabIndex] as ReviewRecyclerViewWithVerticalHeaderStateContainer)
            .recyclerViewState.value.filterIsInstance<ReviewContentCard>().toList().first { card ->
                card.reviewContent.id == reviewId
            }
    }

    /**
     * Throws when tabIndex is outside the container list; the cast holds because every item built
     * in adapterItems is a container.
     */
    fun getRecyclerViewStateAt(tabIndex: Int): DiffListManager {
        return (adapterItems.items[tabIndex] as ReviewRecyclerViewWithVerticalHeaderStateContainer)
            .recyclerViewState
    }

    fun getRecyclerViewState(tabIndex: Int): DiffListManager = getRecyclerViewStateAt(tabIndex)

    /** One page container per tab, in tab order. */
    val pageItems get() = adapterItems

    /** The search request of each tab; callers change an entry, then applyFilter it. */
    val reviewRequests: ArrayList<Review.RQ> get() = filterQueries

    /** Paging state of each tab by index (ActionDispatcher kind 8 reads a tab's next cursor). */
    val tabs: HashMap<Int, ReviewCellState> get() = cellStates

    /** The swipe-refresh state every tab container binds as its `refresh` slot. */
    val isRefreshing: MutableLiveData<Boolean> get() = bannerIndex

    /** The swipe refresh's reload of a tab (ActionDispatcher kind 9). */
    fun loadTab(tabIndex: Int, force: Boolean) = loadReviews(tabIndex, force)

    /** The next-page search ReviewNextPageLoader runs with a tab's cursor. */
    val nextPageUseCase: ServiceRepositoryHolderAlt get() = reviewSearchNextUseCase

    /** A forced selection reloads the tab; otherwise a tab that has items keeps them. */
    fun selectTab(position: Int, force: Boolean) {
        loadReviews(position, force)
    }

    fun selectCategory(tabIndex: Int, category: ReviewCategoryCell) {
        // Every header item is cast to ReviewCategoryCell, and only the item with the tapped id is
        // marked selected, which clears any earlier selection.
        val headerCategoryState =
            (adapterItems.items[tabIndex] as ReviewRecyclerViewWithVerticalHeaderStateContainer).headerCategoryState
        headerCategoryState.submitList(
            headerCategoryState.value.map {
                (it as ReviewCategoryCell).copy(isSelected = it.id == category.id)
            },
            null
        )
        // Tab 0 keeps its query. Tabs 1 and 2 replace their category list with just the tapped id,
        // so tapping id 7 in tab 1 gives treatmentCategories = [7] instead of adding 7 to the old
        // list.
        val query = filterQueries[tabIndex].run {
            when (tabIndex) {
                0 -> this
                1 -> copy(treatmentCategories = listOf(category.id))
                2 -> copy(troubleCategories = listOf(category.id))
                else -> this
            }
        }
        filterQueries[tabIndex] = query
        // cellStates was filled for every tab index at construction, so the entry exists for any
        // valid tab.
        cellStates[tabIndex] = cellStates[tabIndex]!!.copy(filter = query)
        // Forced, so the tab reloads even when it already shows cards.
        loadReviews(tabIndex, true)
    }

    fun loadNextPage(tabIndex: Int) {
        viewModelScope.launch {
            // Appends the next page to the current list without inserting a banner; a failed
            // request leaves the list unchanged.
            reviewSearchNextUseCase.execute(filterQueries[tabIndex]).onSuccess { reviews ->
                val state = getRecyclerViewStateAt(tabIndex)
                state.submitList(
                    state.value + buildContainerItem(this@ReviewViewModel, tabIndex.toLong(), reviews),
                    null
                )
            }
        }
    }

    // A stored filter without any value counts as no stored filter.
    fun loadStoredFilter(): ReviewStoredFilter {
        // An empty string means no filter was ever stored and skips parsing.
        val filterJson = pref.getStringPref(KEY_STORE_FILTER)
        val storedFilter = if (filterJson.isNotEmpty()) {
            Gson().fromJson(filterJson, ReviewStoredFilter::class.java).takeIf { reviewStoredFilter ->
                reviewStoredFilter.age != null || reviewStoredFilter.sex != null || reviewStoredFilter.skinType != null
            }
        } else {
            null
        }
        // Callers always get a filter object; with nothing usable stored, all three fields are
        // null.
        return storedFilter ?: ReviewStoredFilter(null, null, null)
    }

    /**
     * Updates only the header cell's query LiveData and badge; it neither changes filterQueries
     * nor reloads the tab. first() needs the header list to be non-empty, and the constructor
     * seeds it with one cell.
     */
    fun applyFilter(tabIndex: Int, filter: Review.RQ) {
        val items = adapterItems.items
        ((items[tabIndex] as ReviewRecyclerViewWithVerticalHeaderStateContainer)
            .headerFilterState.value.first() as ReviewHeaderFilterCell).reviewfilter.setFilter(filter)
        ((items[tabIndex] as ReviewRecyclerViewWithVerticalHeaderStateContainer)
            .headerFilterState.value.first() as ReviewHeaderFilterCell).showFilterBadge.value = filter.showFilterBadge()
        // Logs the query as text through the app logger.
        AppLog.tree.d(filter.toString())
    }

    override fun onLikeClick(card: ReviewContentCard) {
        // Tooltips are hidden and the click is logged before the login check, so logged-out taps
        // are counted too.
        hideTooltips()
        logScreenView(AttributionKeys.REVIEW_LikeReviewClick, card.reviewContent.commonReviewProperty, null, true)
        if (!loginState().hasAccessToken) {
            showLoginDialog()
            return
        }
        // Sends the opposite of the card's current state, so tapping a liked card requests unlike;
        // this method does not change the card itself.
        val like = !card.likeScrapUiState.value.isLike
        viewModelScope.launch {
            reviewLikeUseCase.execute(card.reviewContent.id, like)
        }
    }

    override fun onHospitalClick(item: ReviewContentCard) {
        // Cards that report a non-clickable hospital are ignored; a card without a hospital opens
        // the detail page with id -1.
        if (!item.isClickableHospital()) return
        AppNavigator.openContentByType(
            webviewUrlConfiguration.webFrontUrl.hospitalDetail(item.reviewContent.hospital?.id ?: -1L)
        )
    }

    override fun onReportContentToggle(position: Int, reviewContentCard: ReviewContentCard) {
        // Toggles the card's report content, then redraws it at the adapter position the callback
        // passed in.
        reviewContentCard.toggleShowReportContent()
        getRecyclerViewStateAt(reviewContentCard.parentId.toInt()).notifyItemChanged(position)
    }

    override fun onItemHide(item: ReviewContentCard) {
    }

    /**
     * The header categories of the review tabs (ReviewService treatment-/trouble-searchable). The
     * category holders keep their review repository private; it is the same ReviewRepository the
     * search use case holds (ReviewCategoryLoader reads both holders' repository as it). A non-200
     * reply or a missing body is a failure, so that header stays empty.
     */
    private suspend fun ZeroUseCase.getReviewTreatmentCategories(): Result<jalvitro.mobile.domain.model.review.Category.RS.Payload> =
        runCatching { checkNotNull(reviewSearchUseCase.repository.api.reviewTreatmentCategory().takeIf { it.code() == 200 }?.body()).payload }

    private suspend fun TicketUseCase.getTroubleCategories(): Result<List<ReviewCategoryCell>> =
        runCatching {
            // Same rule as the treatment header: anything other than a 200 reply with a body fails
            // the Result, and each category becomes a cell for tab 2.
            checkNotNull(reviewSearchUseCase.repository.api.reviewTroubleCategory().takeIf { it.code() == 200 }?.body())
                .payload.categories.map { it.toCell(2) }
        }

    /**
     * A header category cell of tab [tabIndex] (1 treatment, 2 trouble): a tap selects it there
     * (ReviewCallbackFunction kinds 0/1: selectCategory with its attribution log).
     */
    private fun jalvitro.mobile.domain.model.template.TagTemplate.toCell(tabIndex: Int = 1): ReviewCategoryCell {
        val click = ReviewCallbackFunction(2, this@ReviewViewModel, ReviewViewModel::class.java, "selectCategory",
            "selectCategory(ILjalvitro/mobile/ui/component/review/ReviewCategoryCell;)V", 0, tabIndex - 1)
        // Cells start unselected; the cell's tap lambda forwards the position and the cell to the
        // selector built above.
        return ReviewCategoryCell(id, false, value, description) { position, cell -> click.invoke(position, cell) }
    }

    /**
     * The review sheet's "hide" choice (ReviewBottomSheetListener, item 2000): the card leaves
     * each tab list that shows it (no evidence beyond ReviewBottomSheetListener of a request).
     */
    suspend fun loadEditTemplates(card: ReviewContentCard) {
        // Every tab list is checked, because the same review card can appear in more than one tab.
        adapterItems.items.filterIsInstance<ReviewRecyclerViewWithVerticalHeaderStateContainer>().forEach { container ->
            val list = container.recyclerViewState.currentList()
            // Drops every entry equal to the card; lists that do not contain it are not
            // resubmitted.
            if (card in list) container.recyclerViewState.submitList(list.filter { it != card }, null)
        }
        onItemHide(card)
    }

    override fun onItemImpression(item: ReviewContentCard) {
    }

    /**
     * Loads the review's original text onto the card once (a failed fetch leaves the mode as it
     * is), then switches the card between its translated and original text.
     */
    private suspend fun ReviewContentCard.loadTranslate() {
        // Fetches the original only when the card lacks it; a failed fetch or a payload of another
        // type returns before the toggle.
        if (!hasOriginalContents()) {
            val original = reviewSourceContentUseCase.getReviewOriginalContent(reviewContent.id)
                .getOrNull() as jalvitro.mobile.domain.model.PayloadReviewContentMap? ?: return
            updateOriginalReview(original.contents, original.tip)
        }
        // Runs whenever the originals are present, whether they were loaded now or earlier.
        toggleTranslationMode()
    }

    override fun onTranslateClick(card: ReviewContentCard) {
        // The login check comes before the translate-UI check, so a logged-out user gets the
        // dialog even on cards without translation.
        if (!loginState().hasAccessToken) {
            showLoginDialog()
            return
        }
        if (!card.isShowTranslateUi()) return
        viewModelScope.launch {
            card.loadTranslate()
        }
    }

    override fun onScrapClick(card: ReviewContentCard) {
        // Same order as onLikeClick: hide tooltips, log, check login, then send the toggled scrap
        // state.
        hideTooltips()
        logScreenView(AttributionKeys.REVIEW_ScrapReviewClick, card.reviewContent.commonReviewProperty, null, true)
        if (!loginState().hasAccessToken) {
            showLoginDialog()
            return
        }
        // Tapping a scrapped card requests unscrap, and the reverse.
        val scrap = !card.likeScrapUiState.value.isScrap
        viewModelScope.launch {
            reviewScrapUseCase.execute(card.reviewContent.id, scrap)
        }
    }

    /** The default error message, shown through the app context (trashed sales events). */
    @JvmName("showDefaultErrorIn")
    private fun showDefaultError(context: Context) = context.showDefaultError()

    override fun onSalesEventClick(item: ReviewContentCard) {
        // A trashed event shows the default error instead of opening; a card with no sales event
        // has null trash and opens the page with id -1.
        if (item.reviewContent.salesEvent?.trash == true) {
            showDefaultError(appContext)
            return
        }
        AppNavigator.openContentByType(
            webviewUrlConfiguration.webFrontUrl.eventDetailMobile(item.reviewContent.salesEvent?.id ?: -1L),
            query = item.reviewContent.eventQueryParams()
        )
    }

    override fun onPhotoClick(index: Int, card: ReviewContentCard) {
        // The first tap on a collapsed card only expands it; once expanded, a tap opens the
        // fullscreen viewer at the tapped image index.
        if (card.isExpanded.value) {
            val images = card.reviewContent.images
            NavigationHelper.navigate(
                R.id.fullscreen_photo_dialog,
                BundleFactory.create(
                    "extra_select_index" to index,
                    "extra_images" to images?.let { ArrayList(it) },
                ),
                NavHostType.MAIN
            )
            logScreenView(AttributionKeys.REVIEW_PhotoDetailClick)
        } else {
            card.expandReviewCard()
        }
    }

    override fun onItemAction(item: ReviewContentCard) {
        viewModelScope.launch {
            // The use case result is not used here.
            reviewSourceContentUseCase.execute(item.reviewContent.id)
        }
    }

    override fun onCardMoreClick(item: ReviewContentCard) {
        // The event carries the card's tab index and the card, so the screen knows which list the
        // option sheet acts on.
        _eventFlow.value = ReviewDetailEvent(ReviewAction.OPTION_BOTTOM_SHEET, item.parentId.toInt(), item)
    }

    /** The login state of the current user (access token present or not). */
    fun loginState() = loginRequiredState()

    /** Logs an attribution event for a review screen action. */
    fun logScreenView(
        attributionKey: AttributionKeys,
        commonEventProperty: jalvitro.mobile.domain.attribution.AttributionProperties? = null,
        exceptBrazeEventProperty: jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty? = null,
        trackingTagTyped: Boolean = true,
    ) = logAttributionEvent(attributionKey, commonEventProperty, exceptBrazeEventProperty, trackingTagTyped)

    /**
     * Helpers that take the view model explicitly, so other classes can build and refresh cards
     * for a tab.
     */
    companion object {
        // Static form called by ExpandReviewCardAction.
        @JvmStatic
        fun removeCard(viewModel: ReviewViewModel, card: ReviewContentCard) = viewModel.removeCard(card)


        // Puts the banner at the fixed position once the list reaches past it.
        fun insertBannerCard(vm: ReviewViewModel, items: ArrayList<Any?>): List<Any?> {
            // With pageSize 2, a list of five cards (lastIndex 4) becomes [c0, c1, banner, c2, c3,
            // c4]; a list of two cards (lastIndex 1) or an empty list is returned unchanged.
            val lastIndex = items.lastIndex
            val index = vm.pageSize
            if (lastIndex >= index) {
                // Works on a copy, so the caller's list is not changed.
                return items.toMutableList().apply {
                    add(
                        index,
                        ReviewBannerCard(
                            index.toLong(),
                            R.drawable.reviews_interest_banner,
                            vm.loginState()
                        ) {
                            // The banner's tap shows the login dialog.
                            vm.showLoginDialog()
                        }
                    )
                }
            }
            return items
        }

        fun buildContainerItem(
            vm: ReviewViewModel,
            parentId: Long,
            reviews: List<ReviewContent>
        ): ArrayList<Any?> {
            // parentId must be a valid tab index, because it picks the container whose recycled
            // view pool the cards share. Tooltips are requested only for logged-in users while
            // showLikeTooltip is still set.
            return ReviewContentCard.createReviewCards(
                parentId = parentId,
                reviewContents = reviews,
                loginState = vm.loginState(),
                pool = (vm.adapterItems.items[parentId.toInt()] as ReviewRecyclerViewWithVerticalHeaderStateContainer)
                    .recycledViewPool,
                showTooltip = vm.loginState().hasAccessToken && vm.appState.showLikeTooltip,
                treatmentReviewLikePoint = vm.appState.pointModel?.treatmentReviewLikePoint ?: "",
                appContext = LocaleContext.wrap(vm.appContext),
                itemClickListener = vm
            )
        }

        fun refreshCard(vm: ReviewViewModel, item: ReviewContentCard) {
            // Same lookup as removeCard, but reads value instead of currentList(); a card that is
            // no longer listed changes nothing.
            val index = vm.getRecyclerViewStateAt(item.parentId.toInt()).value.indexOfFirst { card ->
                card == item
            }
            if (index > -1) {
                vm.getRecyclerViewStateAt(item.parentId.toInt()).notifyItemChanged(index)
            }
        }

        private const val PAGE_SIZE_DEFAULT = 2

        // Preference key under which the stored filter's JSON is read in loadStoredFilter.
        private const val KEY_STORE_FILTER = "review_store_filter"
    }
}

/** The header filter cell's filter live data (typed MutableLiveData<*> on the cell) gets [filter]. */
@Suppress("UNCHECKED_CAST")
private fun androidx.lifecycle.MutableLiveData<*>.setFilter(filter: Review.RQ) {
    (this as MutableLiveData<Review.RQ?>).value = filter
}

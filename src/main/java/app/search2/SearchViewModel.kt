/*
 * Drives a search screen: keyword typing with recommended, recent and ranking keywords, and a
 * results view with four tabs (events, reviews, TV, hospitals). The screen's state lives in
 * _uiState, whose searchResultData works as a stack: the last entry is the search on show
 * (currentSearchTab), replaceCurrentResult swaps that entry and onBackPressed pops it. Each tab's
 * rows sit in a DiffListManager reached through integratedItemListController.items at a fixed
 * index (0 events, 1 reviews, 2 TV, 3 hospitals). The loadNext functions fetch the tab's
 * pageable.next URL and append the new page both to the stored tab data and to that list. Click
 * handlers open web pages through AppNavigator and record attribution events. Like and scrap
 * actions first check the access token and show the login prompt without one.
 */
package app.search2

import app.search2.SearchTab as SearchTabData
import app.search2.SearchEventType as ActionType
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.api.TvRepository
import app.bottomsheet.ClickActionLambda
import app.camera.CameraSurfaceResolver
import app.common.LocalizedStringResolver
import app.imagepicker.ThrottledLiveData
import app.deeplink.AppNavigator
import app.dialog.EventBus
import app.home.cards.BottomBannerCard
import app.list.DiffListManager
import app.list.ItemListController
import app.logging.Logger2 as Logger
import app.logging.debug
import app.logging.info
import app.navigation.DialogHelper as Navigator
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.RemoteConfigReaderKt
import app.remoteconfig.UserSession
import app.review.listener.ItemClickListener as ReviewCardCallbacks
import app.review.listener.ReviewCardFactory
import app.ui.AppViewModel
import app.ui.binding.ImageClickDelegate
import app.ui.cell.EventLargeVerticalCell
import app.ui.hospital.HospitalCardMapper
import app.ui.shared.toContentCards
import listeners.TextChangedListener
import app.usecase.AuthUseCase
import app.usecase.ConfigUseCase
import app.usecase.CountScrapsUseCase
import app.usecase.DeleteRecentKeywordsUseCase
import app.usecase.EventSearchRepositoryHolder
import app.usecase.HospitalRepositoryHolder as HospitalSearchNextUseCase
import app.usecase.RepositoryUseCase3 as HospitalSearchUseCase
import app.usecase.IntegratedSearchUseCase
import app.usecase.InterestingUseCase
import app.usecase.KeywordRankingsFetcher
import app.usecase.RecentKeywordsRequest
import app.usecase.RecommendKeywordsRequest
import app.usecase.RefundUseCase
import app.usecase.ReplyUseCase
import app.usecase.ReviewOriginalContentUseCase
import app.usecase.ScrapToggler
import app.usecase.SearchEventsUseCase
import app.usecase.SearchReviewsUseCase
import app.usecase.ServiceRepositoryHolderAlt
import app.core.BundleFactory as BundleUtils
import app.core.LocaleUtils
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonEventProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ReservationType
import jalvitro.mobile.domain.model.enums.SearchFilterClick
import jalvitro.mobile.domain.model.enums.SearchReviewType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import jalvitro.mobile.domain.model.network.search.IntegratedSearchRequestFilter
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.event.RegionFilterModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.bottomsheet.eventhospital.EventHospitalFilterBottomSheetItem
import jalvitro.mobile.ui.bottomsheet.eventhospital.copy
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.component.search.SearchHeaderCard
import jalvitro.mobile.ui.component.search.VerticalSearchRecyclerViewContainer
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.template.RankingTemplate
import jalvitro.mobile.domain.model.template.CodeTemplate

/**
 * Holds the search screen's state and handlers. As a TextChangedListener it receives the query
 * field's edits in onTextChanged. As ReviewCardCallbacks it receives every review card's
 * callbacks, because buildReviewCards passes this instance as the cards' click interface.
 */
class SearchViewModel(
    val appContext: Context,
    val integratedSearchUsecase: IntegratedSearchUseCase,
    val searchKeywordRankingsUseCase: KeywordRankingsFetcher,
    val searchRecentKeywordsUseCase: RecentKeywordsRequest,
    val searchRecommendKeywordsUseCase: RecommendKeywordsRequest,
    val eventSearchUseCase: SearchEventsUseCase,
    val eventSearchNextUseCase: EventSearchRepositoryHolder,
    val reviewSearchUseCase: SearchReviewsUseCase,
    val reviewNextUseCase: ServiceRepositoryHolderAlt,
    val tvSearchUseCase: RefundUseCase,
    val tvSearchNextUseCase: ReplyUseCase,
    val hospitalSearchUseCase: HospitalSearchUseCase,
    val hospitalSearchNextUseCase: HospitalSearchNextUseCase,
    val searchDeleteRecentKeywordsUseCase: DeleteRecentKeywordsUseCase,
    val reviewSourceContentUseCase: ReviewOriginalContentUseCase,
    val appState: ApplicationStateManager,
    val bannersUsecase: AuthUseCase,
    val reportMembersUseCase: ConfigUseCase,
    val interestingUseCase: InterestingUseCase,
    val pref: UserSession,
    val reviewScrapUseCase: ScrapToggler,
    val reviewLikeUseCase: ImageClickDelegate,
    val tvScrapUseCase: ImageClickDelegate,
    val hospitalScrapUseCase: ScrapToggler,
    val eventItemScrapUseCase: ScrapToggler,
    val eventCountUseCase: CountScrapsUseCase,
    val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    val ixviNixRouter: CameraSurfaceResolver,
    val remoteConfigsManager: RemoteConfigReaderKt,
) : AppViewModel(), TextChangedListener, ReviewCardCallbacks {

    // Reads come from resultTabIndex, so a page written straight into that flow is seen here too.
    // The setter writes the backing field, but the getter never reads it.
    var currentTabPosition: Int = 0
        get() = resultTabIndex.value
        set(value) {
            field = value
            resultTabIndex.value = value
        }

    /**
     * The result pager's page, which PagePositionCallback stores on each page selected: [currentTabPosition],
     * by which findTabState keys each result tab's scroll state.
     */
    val resultTabIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * The search-mode tab of CollectUiStateAction (another version's screen, whose TV and hospital tabs
     * each start an empty search): it resets the search state on each change. No tab here changes it.
     */
    val focusedTabIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /** The search screen's state under the name CollectUiStateAction writes it. */
    val stateFlow: MutableStateFlow<SearchUiState> get() = _uiState

    /** The places chosen for the TV and hospital tabs (their codes become defaultPlaceCode on focus). */
    val selectedTvProvider = SelectedProvider()
    val selectedHospitalProvider = SelectedProvider()

    /** Offset of the hospital tab's tooltip in px; 0 until the tab lays it out again. */
    var hospitalTooltipPx: Int = 0

    /** Whether the no-result search message has been shown for the current tab. */
    var hasShownNoResultSearch: Boolean = false

    /** The header form the result list shows. */
    val headerCase: MutableStateFlow<CompositeCard.Case> = MutableStateFlow(CompositeCard.Case.BASIC)

    /** Shows the header in the form [case]. */
    fun toggleIsShowHeader(case: CompositeCard.Case) {
        headerCase.value = case
    }
    // Checked by onBackPressed. With one search on show and no keyword here, back clears the
    // results and stays on the screen. With a keyword here, back closes the screen.
    var searchArgument: QueryArgument? = null

    // Passed to every review card batch in buildReviewCards, so the cards' inner lists draw their
    // row views from this one shared pool.
    val viewModelPool = RecyclerView.RecycledViewPool()
    // Starts true; mState below is its read-only view for observers.
    val _mainState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val mState: StateFlow<Boolean> = _mainState.asStateFlow()
    // Compared in onBackPressed with the app config's refreshSearchIntervalInSeconds. If more time
    // than that has passed, returning to an earlier search runs the event search again instead of
    // reusing the shown pages.
    var searchNowDateTime: LocalDateTime = LocalDateTime.now()
    // Has no replay buffer, so a value emitted while nothing collects it is dropped.
    val mainSharedFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    // Property initializers run in textual order before the init block below, so the tooltip flag
    // (the fourth argument) reads the preference before init writes it. The expression reduces to
    // "not logged in, or show_search_tooltip not yet set". So a logged-out user always gets true.
    // A logged-in user gets true on the first creation and false afterwards.
    val _uiState: MutableStateFlow<SearchUiState> = MutableStateFlow(
        SearchUiState(
            false,
            "",
            emptyList(),
            pref.isLoggedIn() && !pref.getBooleanPref("show_search_tooltip") || !pref.isLoggedIn(),
            "",
        )
    )
    // Read-only view of _uiState; currentKeyword reads the state through it.
    val _uiState2: StateFlow<SearchUiState> = _uiState.asStateFlow()

    // Starts with no refresh and position 0. onBackPressed sets it to (true, 0) when it reuses the
    // earlier search's pages.
    val _viewPagerState: MutableStateFlow<ViewPagerUiState> = MutableStateFlow(
        ViewPagerUiState(false, 0)
    )
    val _viewPagerState2: StateFlow<ViewPagerUiState> = _viewPagerState.asStateFlow()

    // The public interestingRegionCount is backed by the shared flow on the next line, not by this
    // state flow. A value set here reaches no interestingRegionCount collector.
    val _interestingRegionCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val _interestingRegionCount2: MutableSharedFlow<Int> = MutableSharedFlow()
    // The shared flow has no replay, so a collector sees only counts emitted after it starts
    // collecting.
    val interestingRegionCount: SharedFlow<Int> = _interestingRegionCount2.asSharedFlow()

    // Each loader runs in its own viewModelScope coroutine, so all three are cancelled when the
    // view model is cleared. viewModelScope dispatches on Main.immediate. When the view model is
    // built on the main thread, each block runs up to its first suspension before the constructor
    // continues, and at that point the fields declared below this block have not been assigned
    // yet.
    init {
        viewModelScope.launch { collectUiStateAction() }
        viewModelScope.launch(block = LaunchJobBlock(this, null))
        viewModelScope.launch { loadInterestingRegions(this@SearchViewModel) }

        // Runs after _uiState has taken the flag, so the current screen still shows the tooltip,
        // and later instances for a logged-in user do not.
        if (pref.isLoggedIn() && !pref.getBooleanPref("show_search_tooltip")) {
            pref.putBooleanPref("show_search_tooltip", true)
        }
        // Created but never stored.
        MutableLiveData(ListLoadingType.INITIALIZED)
    }

    // refreshSearch sets Unit here to signal the screen; refreshSearchListEvent below is the same
    // object under another name.
    val refreshSearchList = ThrottledLiveData<Any?>()

    val refreshSearchListEvent: ThrottledLiveData<Any?> = refreshSearchList

    // Each list manager diffs a newly submitted list against its current one with
    // HashDiffItemCallback. A row is reused only when the callback matches it to an earlier row.
    val eventListManager = DiffListManager(HashDiffItemCallback<Any>())

    val reviewListManager = DiffListManager(HashDiffItemCallback<Any>())

    // findBannerCard and sectionListState read the bottom banner card from this list.
    val tvListManager = DiffListManager(HashDiffItemCallback<Any>())

    val hospitalListManager = DiffListManager(HashDiffItemCallback<Any>())

    val recommendKeywordList = DiffListManager(HashDiffItemCallback<Any>())

    // Its items 0 to 3 must be VerticalSearchRecyclerViewContainer entries in tab order (events,
    // reviews, TV, hospitals). eventListState, reviewListState and the hospital and TV pagers cast
    // them by index. Any other type at those places throws ClassCastException, and fewer than four
    // items throws IndexOutOfBoundsException.
    val integratedItemListController = ItemListController()

    val integratedItemListManager = DiffListManager(HashDiffItemCallback<Any>())

    val newsItemListManager = DiffListManager(HashDiffItemCallback<Any>())

    val mouthItemListManager = DiffListManager(HashDiffItemCallback<Any>())

    // refreshTab sets this back to false each time a tab is reloaded.
    val reviewLikeScrapUpdateResult = MutableLiveData(false)

    // Only entries with isSelect set become the event request's places in buildRequestFilter. The
    // REGION filter click re-marks them from the places of the request on show.
    var selectedRegions: List<RegionFilterModel> = emptyList()

    // On a HOSPITAL_OPTION click, each cell is marked selected only if its code id appears in the
    // current event request's metaProperties.
    var selectedHospitals: List<EventHospitalFilterBottomSheetItem> = emptyList()

    val mouthViewMoreBtn = MutableLiveData<Any>()

    // Kind 0 handler. Other SearchActionHandler instances are built per use, with kind 2 for
    // hospital scraps and kind 3 for TV scraps.
    val actionHandler: SearchActionHandler = SearchActionHandler(this, 0)

    // The provider runs once, on the first read of the lazy value; later reads return that first
    // result.
    val bindImpressionAppier = lazy(SearchValueProvider(this, 1))

    // Both header strings are resolved once, when the view model is built, so they keep the locale
    // of that moment. The header's info button deletes all recent keywords.
    val headerItem = SearchHeaderCard(
        resourceManager.getString(2132018935),
        resourceManager.getString(2132018923),
        onHeaderInfoClick = ::onDeleteAllRecentKeyword
    )

    // Builds the four per-tab requests for an integrated search of keyword. The event and review
    // requests of the search on show are copied with only the query replaced, so their sort,
    // places and other filters carry over to the new keyword. The TV request keeps only the sort
    // type, falling back to LATEST. The hospital request holds only the keyword. Each tab's
    // requestFilter must be of that tab's RQ type, or the casts throw. Example: a current event
    // request sorted by distance with places [X], searched again for "foo", gives the same sort
    // and places with query "foo".
    fun buildRequestFilter(keyword: String): IntegratedSearchRequestFilter {
        val sortType = SortType.RECOMMEND
        val reservationType = ReservationType.ALL
        val latitude = pref.getSavedLocation().latitude
        val longitude = pref.getSavedLocation().longitude
        // With no regions chosen, the default event request has an empty places list.
        // selectedRegionNames would also give an empty list when regions exist but none has
        // isSelect set.
        val places = if (selectedRegions.isNotEmpty()) selectedRegionNames(selectedRegions) else emptyList()
        val defaultEventRequest = EventSearch.RQ(sortType, reservationType, latitude, longitude, keyword, places)
        // A non-null requestFilter of any other type throws ClassCastException here.
        val eventRequest = (currentSearchTab?.event?.requestFilter as EventSearch.RQ?)
            ?.copy(query = keyword) ?: defaultEventRequest

        // The default used when the search on show has no review request: recommended order, all
        // review types, and the three nullable filters left null.
        var reviewRequest = Review.RQ(sortType, SearchReviewType.ALL, null, null, null, query = keyword)
        val currentReviewRequest = currentSearchTab?.review?.requestFilter as Review.RQ?
        if (currentReviewRequest != null) {
            reviewRequest = currentReviewRequest.copy(query = keyword)
        }

        val tvSortType = (currentSearchTab?.tv?.requestFilter as Tv.RQ?)?.sortType ?: SortType.LATEST
        val tvRequest = Tv.RQ(tvSortType, keyword)
        val hospitalRequest = HospitalSearch.RQ(keyword)
        return IntegratedSearchRequestFilter(eventRequest, reviewRequest, hospitalRequest, tvRequest)
    }

    // Finds the first row equal to card by equals. If no row matches, nothing is rebound.
    fun notifyReviewCardChanged(card: ReviewContentCard) {
        val index = reviewListState().currentList().indexOfFirst { it == card }
        if (index > -1) {
            reviewListState().notifyItemChanged(index)
        }
    }

    // Opens the event's mobile detail page with the event's query parameters, then records the
    // result-click event with both of the model's attribution properties.
    fun onClickEvent(model: EventContentModel) {
        AppNavigator.openWebPage(
            webviewUrlConfiguration.webFrontUrl.eventDetailMobile(model.eventId),
            extraParam = model.eventQueryParams()
        )
        trackEvent(
            AttributionKeys.SEARCH_EventInResultClick,
            model.attributionCommonEventProperty,
            model.attributionExceptBrazeEventProperty
        )
    }

    // Appends the next page of event results. It stops at once when the tab has no next URL, so a
    // null pageable from the last page ends paging. Only the parsing is inside the try; an
    // exception from the call itself reaches the launching coroutine.
    suspend fun loadNextEvents(tabData: SearchTabData) {
        val next = tabData.pageable?.next ?: return
        val response = eventSearchNextUseCase.repository.api.searchEventsNext(next)
        // On HTTP 200 the parsed body is used. Otherwise the error body is parsed with Gson as the
        // same response type, so an error body of that shape still yields a payload. A parse
        // failure gives null.
        val rs = (try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, EventSearch.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }) as EventSearch.RS?
        val payload = rs?.payload
        val list = DataModelMapper.convertEventItem(payload, appState.mapperConfig, currentKeyword)
        // The stored items grow by the new page. For example, 20 stored events plus a page of 20
        // give 40 items, while the on-screen list receives only the 20 new cells below.
        val items = tabData.items.filterIsInstance<EventContentModel>() + list
        list.size
        items.size
        Logger.tree.debug()
        val searchResult = currentSearchTab
        // The new items are written into the object held in _uiState rather than through update,
        // so the state flow emits nothing. Readers see the new page only on their next read of
        // currentSearchTab.
        if (searchResult != null) {
            searchResult.event = searchResult.event.copy(pageable = payload?.pageable, items = items)
        }
        val cells = buildEventCells(list, ::onClickEvent)
        val manager = eventListState()
        // Appends the cells to the rows already shown instead of replacing them, so the earlier
        // pages stay in place.
        manager.submitList(manager.currentList() + cells, null)
    }

    // Appends the next page of hospital results in the same way as loadNextEvents: it stops on a
    // missing next URL, falls back to parsing the error body, stores the merged items in the
    // search on show, and appends the cells to that tab's list.
    suspend fun loadNextHospitals(tabData: SearchTabData) {
        val next = tabData.pageable?.next ?: return
        "::::next=>".plus(next)
        Logger.tree.debug()
        val response = hospitalSearchNextUseCase.repository.api.searchHospitalsNext(next)
        val rs = (try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, HospitalSearch.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }) as HospitalSearch.RS?
        val payload = rs?.payload
        val list = DataModelMapper.convert(payload, pref.getSavedLocation(), appState.mapperConfig)
        val items = tabData.items.filterIsInstance<HospitalContent>() + list
        val ids = items.map { it.hospital?.id }
        tabData.items.size
        list.size
        ids.toString()
        Logger.tree.info()
        val searchResult = currentSearchTab
        if (searchResult != null) {
            searchResult.hospital = searchResult.hospital.copy(pageable = payload?.pageable, items = items)
        }
        // The cells take the login state at build time, and their scrap buttons go to a kind 2
        // handler. Cells already built keep that state after a later login.
        val cells = HospitalCardMapper.toCells(
            list,
            loginRequiredState().hasAccessToken,
            onScrapClick = SearchActionHandler(this, 2),
            onItemClick = ::onHospitalClick
        )
        // Container index 3 holds the hospital results.
        val recyclerViewState =
            (integratedItemListController.items[3] as VerticalSearchRecyclerViewContainer).recyclerViewState
        recyclerViewState.submitList(recyclerViewState.currentList() + cells, null)
    }

    // Appends the next page of review results in the same way as loadNextEvents, building review
    // cards instead of event cells and appending them to the review list (container 1).
    suspend fun loadNextReviews(tabData: SearchTabData) {
        val next = tabData.pageable?.next ?: return
        val response = reviewNextUseCase.repository.service.searchReviewsNext(next)
        val rs = (try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Review.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }) as Review.RS?
        val payload = rs?.payload
        val list: List<ReviewContent> = DataModelMapper.convert(payload)
        val items = tabData.items.filterIsInstance<ReviewContent>() + list
        val ids = items.map { it.id }
        tabData.items.size
        list.size
        ids.toString()
        Logger.tree.info()
        val searchResult = currentSearchTab
        if (searchResult != null) {
            searchResult.review = searchResult.review.copy(pageable = payload?.pageable, items = items)
        }
        val cards = buildReviewCards(list)
        val manager = reviewListState()
        manager.submitList(manager.currentList() + cards, null)
    }

    // Appends the next page of TV results in the same way as loadNextEvents. The TV repository is
    // cast to TvRepository, so the cast throws if the repository is another type.
    suspend fun loadNextTvs(tabData: SearchTabData) {
        val next = tabData.pageable?.next ?: return
        val response = (tvSearchNextUseCase.repository as TvRepository).service.searchTvsNext(next)
        val rs = (try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Tv.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }) as Tv.RS?
        val payload = rs?.payload
        val list: List<TvContent> = DataModelMapper.convert(payload)
        val items = tabData.items.filterIsInstance<TvContent>() + list
        val ids = items.map { it.tv?.id }
        tabData.items.size
        list.size
        ids.toString()
        Logger.tree.info()
        val searchResult = currentSearchTab
        if (searchResult != null) {
            searchResult.tv = searchResult.tv.copy(pageable = payload?.pageable, items = items)
        }
        // The cells take the login state at build time. Their scrap buttons go to a kind 3
        // handler, and their taps go to onTvClick.
        val cells = toContentCards(
            list,
            loginRequiredState().hasAccessToken,
            ::onTvClick,
            SearchActionHandler(this, 3)
        )
        // Container index 2 holds the TV results.
        val recyclerViewState =
            (integratedItemListController.items[2] as VerticalSearchRecyclerViewContainer).recyclerViewState
        recyclerViewState.submitList(recyclerViewState.currentList() + cells, null)
    }

    // Reloads one tab, chosen by the constant's ordinal. The order of SearchCategory must
    // therefore stay events, reviews, TV, hospitals. Events reload as an initial refresh, and
    // reviews reload with a null request filter.
    fun refreshTab(tab: SearchCategory) {
        when (tab.ordinal) {
            0 -> searchEvents(true)
            1 -> searchReviews(null)
            2 -> viewModelScope.launch { loadTvs(this@SearchViewModel) }
            3 -> viewModelScope.launch(block = HospitalSearchLoader(this, null))
            else -> throw NoWhenBranchMatchedException()
        }
        // The loads above are only launched, so this reset happens before they finish.
        reviewLikeScrapUpdateResult.value = false
    }

    // Opens the TV detail page. A content without a tv builds the URL for id -1.
    fun onTvClick(content: TvContent) {
        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        val tv = content.tv
        AppNavigator.openWebPage(webFrontUrl.tvDetail(tv?.id ?: -1L))
        trackEvent(AttributionKeys.SEARCH_TvInResultClick, content.commonTvProperty)
    }

    // Replaces the top of the stack. For example, [A, B] becomes [A, C]. On an empty stack
    // dropLast removes nothing, so [] becomes [C] and the result is pushed instead. update retries
    // against concurrent writes, so no change made in between is lost.
    fun replaceCurrentResult(result: SearchResultData) {
        _uiState.update { it.copy(searchResultData = it.searchResultData.dropLast(1) + result) }
    }

    // Keeps only selected regions and returns their names in order. For example, [Seoul
    // (selected), Busan, Jeju (selected)] gives [Seoul, Jeju].
    fun selectedRegionNames(list: List<RegionFilterModel>): List<CodeTemplate> =
        list.filter { it.isSelect }.map { it.name }

    // Each call launches its own loader; an earlier search still running is not cancelled by a
    // later one.
    fun search(queryKeyword: String) {
        viewModelScope.launch { SearchLoader(this@SearchViewModel, queryKeyword, "", null).load() }
    }

    // Wraps each event in a large vertical cell. The third argument is true only for the last cell
    // of the batch: for three events it is false, false, true, and an empty list gives no cells.
    // All cells take the login state of this call, and each scrap button gets its own action bound
    // to its model.
    fun buildEventCells(
        list: List<EventContentModel>,
        onClick: (EventContentModel) -> Unit
    ): List<EventLargeVerticalCell> {
        val cells = list.mapIndexed { index, model ->
            EventLargeVerticalCell(
                0,
                model,
                list.size - 1 == index,
                onClick,
                hasAccessToken = loginRequiredState().hasAccessToken,
                onClickScrap = ClickActionLambda(27, this, model)
            )
        }
        val hashes = cells.map { it.hashCode() }
        cells.hashCode()
        hashes.toString()
        Logger.tree.info()
        return cells
    }

    // Builds review cards that share viewModelPool, carry the like-point text (empty when no point
    // model is loaded) and the app context's language, and report every card event back to this
    // view model.
    fun buildReviewCards(list: List<ReviewContent>) = ReviewCardFactory.createReviewCards(
        1L,
        list,
        loginRequiredState(),
        viewModelPool,
        appState.pointModel?.treatmentReviewLikePoint ?: "",
        LocaleUtils.getLocale(appContext).language,
        clickInterface = this
    )

    // The click is recorded before the login check, so logged-out taps are counted too. The new
    // like state is the opposite of what the card shows: a liked card asks to unlike.
    override fun onLikeClick(item: ReviewContentCard) {
        trackEvent(AttributionKeys.REVIEW_LikeReviewClick, item.reviewContent.commonReviewProperty, null, true)
        if (!loginRequiredState().hasAccessToken) {
            showLoginRequired()
        } else {
            val isLike = !item.likeScrapUiState.value.isLike
            viewModelScope.launch { toggleReviewLikeAction(item, isLike) }
        }
    }

    // Launches the emission so that code which cannot suspend can still send screen events.
    fun emitAction(type: ActionType, data: Any?) {
        viewModelScope.launch { emitUiEventAction(type, data) }
    }

    // Does nothing for a card whose hospital is not clickable. Otherwise it opens the hospital's
    // detail page, using id -1 when the review has no hospital.
    override fun onHospitalClick(item: ReviewContentCard) {
        if (!item.isClickableHospital()) {
            return
        }
        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        val hospital = item.reviewContent.hospital
        AppNavigator.openWebPage(webFrontUrl.hospitalDetail(hospital?.id ?: -1L))
    }

    // first throws NoSuchElementException when no review card on show has reviewId, so callers
    // must only pass ids of cards in the list.
    fun findReviewCard(reviewId: Long): ReviewContentCard =
        reviewListState().currentList().filterIsInstance<ReviewContentCard>().toList()
            .first { it.reviewContent.id == reviewId }

    /** Takes [card] out of the review results; the other cards keep their order. */
    fun removeReviewCard(card: ReviewContentCard) {
        // The filter drops every card equal to card, not only the first.
        reviewListState().submitList(reviewListState().currentList().filter { it != card }, null)
    }

    // Returns the first bottom banner card in the banner list, or null if none is shown.
    fun findBannerCard(): BottomBannerCard? =
        tvListManager.currentList().filterIsInstance<BottomBannerCard>().firstOrNull()

    // position must be the card's index in the review list, since that index is the row rebound to
    // show the toggled report content.
    override fun onReportContentToggle(position: Int, reviewContentCard: ReviewContentCard) {
        reviewContentCard.toggleShowReportContent()
        reviewListState().notifyItemChanged(position)
    }

    // Empty while no search result is shown; otherwise the query of the search on top.
    // loadNextEvents passes it to the event mapper.
    val currentKeyword: String
        get() {
            if (!_uiState2.value.hasSearchResults()) {
                return ""
            }
            return currentSearchTab?.copy()?.queryKeyword ?: ""
        }

    override fun onItemImpression(item: ReviewContentCard) {
    }

    // The top of the search stack, or null when no search has been made.
    val currentSearchTab: SearchResultData?
        get() = _uiState.value.searchResultData.lastOrNull()

    // Precondition: integratedItemListController already holds its containers; the cast needs item
    // 0 to be a VerticalSearchRecyclerViewContainer.
    fun eventListState(): DiffListManager =
        (integratedItemListController.items[0] as VerticalSearchRecyclerViewContainer).recyclerViewState

    fun reviewListState(): DiffListManager =
        (integratedItemListController.items[1] as VerticalSearchRecyclerViewContainer).recyclerViewState

    override fun onItemHide(item: ReviewContentCard) {
    }

    // Turns a tab's total into its badge text. For example, 0 gives "", 999 gives "999" and 1000
    // gives "999+". A position outside 0 to 3 yields -1, and so "".
    fun tabCountText(position: Int): String {
        if (!_uiState.value.hasSearchResults()) {
            return ""
        }
        val searchResult = currentSearchTab ?: return ""
        val total = when (position) {
            0 -> searchResult.event.totalCount
            1 -> searchResult.review.totalCount
            2 -> searchResult.tv.totalCount
            3 -> searchResult.hospital.totalCount
            else -> -1
        }

        return if (total > 0) {
            if (total < 1000) {
                total.toString()
            } else {
                "999+"
            }
        } else {
            ""
        }
    }

    // The login check comes first, so a logged-out user sees the login prompt even on cards that
    // show no translate UI. A logged-in tap on such a card does nothing.
    override fun onTranslateClick(card: ReviewContentCard) {
        if (!loginRequiredState().hasAccessToken) {
            showLoginRequired()
            return
        }

        if (!card.isShowTranslateUi())
            return

        viewModelScope.launch { ReviewTranslationToggle(card, this@SearchViewModel) }
    }

    // Position 0 to 3 picks that tab's title, and any other position gives "errorTab". With no
    // results shown, or a null title, the text is empty.
    fun tabTitle(position: Int): String {
        if (!_uiState.value.hasSearchResults()) {
            return ""
        }
        val searchResult = currentSearchTab
        val title: String? = if (searchResult != null) {
            when (position) {
                0 -> searchResult.event.tabTitle
                1 -> searchResult.review.tabTitle
                2 -> searchResult.tv.tabTitle
                3 -> searchResult.hospital.tabTitle
                else -> "errorTab"
            }
        } else {
            null
        }

        return title ?: ""
    }

    // Like onLikeClick, the tap is recorded before the login check, and the request asks for the
    // opposite of the card's current scrap state.
    override fun onScrapClick(item: ReviewContentCard) {
        trackEvent(AttributionKeys.REVIEW_ScrapReviewClick, item.reviewContent.commonReviewProperty, null, true)

        if (!loginRequiredState().hasAccessToken) {
            showLoginRequired()
        } else {
            val isScrap = !item.likeScrapUiState.value.isScrap
            viewModelScope.launch { toggleReviewScrapAction(item, isScrap) }
        }
    }

    fun isSearchResultVisible(): Boolean = _uiState.value.hasSearchResults()

    // Bound to the header card's info button.
    fun onDeleteAllRecentKeyword() {
        viewModelScope.launch { DeleteAllRecentKeywords(this@SearchViewModel) }
    }

    // A review whose sales event is in the trash shows the default error and opens nothing.
    // Otherwise the event's detail page opens with the review's event query parameters, using id
    // -1 when there is no sales event.
    override fun onSalesEventClick(item: ReviewContentCard) {
        val salesEvent = item.reviewContent.salesEvent
        if (salesEvent != null && salesEvent.trash) {
            showTrashedEventMessage(appContext)
            return
        }

        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        val salesEvent1 = item.reviewContent.salesEvent
        AppNavigator.openWebPage(
            webFrontUrl.eventDetailMobile(salesEvent1?.id ?: -1L),
            extraParam = item.reviewContent.eventQueryParams()
        )
    }

    // Back press on the search stack. With two or more searches, the top one is popped and the
    // previous keyword is restored, for example [A, B] becomes [A] with query A. With exactly one
    // search and no keyword in searchArgument, the results are cleared and the screen stays on
    // keyword input. In every other case, including an empty stack, the screen is asked to close.
    fun onBackPressed() {
        if (_uiState.value.searchResultData.size <= 1) {
            if (searchArgument?.keyword.isNullOrEmpty() && _uiState.value.searchResultData.size > 0) {
                _uiState.update { it.copy(isFocused = false, queryKeyword = "", searchResultData = ArrayList()) }
                return
            }
            emitAction(ActionType.CLOSE, null)
            return
        }
        val list = _uiState.value.searchResultData.dropLast(1)
        val top = list.lastOrNull()
        if (top != null) {
            _uiState.update { it.copy(isFocused = false, queryKeyword = top.queryKeyword, searchResultData = list) }
        }
        // After a pop, events are searched again if searchNowDateTime is older than the refresh
        // interval. Otherwise the pager is told to refresh from position 0 with the pages it
        // already has.
        if (Constants.ApiRefreshSeconds.isOverRefreshTime(
                searchNowDateTime,
                appState.appConfig.refreshSearchIntervalInSeconds
            )
        ) {
            Logger.tree.info()
            searchEvents(true)
        } else {
            _viewPagerState.update { ViewPagerUiState(true, 0) }
        }
        // Hiding the keyboard is requested only after a pop; both early returns above skip it.
        emitAction(ActionType.HIDEKEYBOARD, null)
    }

    // The first tap on a collapsed card only expands it. Once the card is expanded, a tap opens
    // the photo viewer at position with a copy of the review's images, or null when the review has
    // none.
    override fun onPhotoClick(position: Int, card: ReviewContentCard) {
        if (card.isExpanded.value) {
            val images = card.reviewContent.images
            val pair = Pair("extra_select_index", position)
            val list = if (images != null) ArrayList(images) else null
            Navigator.navigate(2131361940, BundleUtils.of(pair, Pair("extra_images", list)), EventBus)

            trackEvent(AttributionKeys.REVIEW_PhotoDetailClick)
        } else {
            card.expandReviewCard()
        }
    }

    // Ignored while no results are shown. The event requestFilter is cast without a null check, so
    // the search on show must hold an EventSearch.RQ, or this throws.
    fun onSearchFilterClick(searchFilterClick: SearchFilterClick) {
        if (!isSearchResultVisible()) return

        val searchResult = currentSearchTab ?: return
        val request = searchResult.event.requestFilter as EventSearch.RQ
        when (searchFilterClick) {
            SearchFilterClick.CHECKBOX -> {
                // Re-runs the event search as an initial refresh with the order inverted, keeping
                // the rest of the request.
                searchEvents(true, request.copy(order = request.invertOrderOrNull))
                searchResult.event.requestFilter.toString()
                Logger.tree.info()
                trackEvent(AttributionKeys.SEARCH_AppPurchaseFilterInResultClick)
            }

            SearchFilterClick.REGION -> {
                selectedRegions.toString()
                Logger.tree.debug()
                val places = (currentSearchTab?.event?.requestFilter as EventSearch.RQ?)?.places
                // A region is marked selected only when its name is among the current request's
                // places. With null places, none is selected.
                val regions = selectedRegions.map { model ->
                    model.copy(isSelect = places != null && places.contains(model.name))
                }
                emitAction(ActionType.REGION_FILTER_BOTTOM_SHEET_EVENT, regions)
            }

            SearchFilterClick.HOSPITAL_OPTION -> {
                val eventRequest = currentSearchTab?.event?.requestFilter as EventSearch.RQ?
                val hospitals = if (eventRequest == null) {
                    emptyList()
                } else {
                    selectedHospitals.map { item ->
                        val cells = item.cells.map { cell ->
                            val isSelected = eventRequest.metaProperties?.any { it.id == cell.code.id } ?: false
                            cell.copy(isSelected = isSelected)
                        }
                        item.copy(cells = cells)
                    }
                }
                emitAction(ActionType.HOSPITAL_FILTER_BOTTOM_SHEET_EVENT, hospitals)
            }

            SearchFilterClick.SORT -> {
                val sort = request.sort
                // The item ids are the list positions (0, 1, 2...). Only the entry equal to the
                // current request's sort is checked.
                val sortItems = SortType.makeEventSortList().mapIndexed { index, type ->
                    // LATEST shows its description text when one is available.
                    val resId = if (type == SortType.LATEST) {
                        type.descriptionResId ?: type.stringResId
                    } else {
                        type.stringResId
                    }
                    ListBottomSheetItem(index.toLong(), resId, isCheck = sort == type, type = type)
                }.toList()
                emitAction(ActionType.SORT_BOTTOM_SHEET_EVENT, sortItems)
            }
        }
    }

    // Launches the card's item action as its own coroutine, so the callback returns at once.
    override fun onItemAction(item: ReviewContentCard) {
        viewModelScope.launch(block = ReviewExpandCoroutine(null, item, this) as suspend CoroutineScope.() -> Unit)
    }

    // Opens the hospital's detail page, using id -1 when there is no hospital, then records the
    // result-click event with both of the content's attribution properties.
    fun onHospitalClick(hospitalContent: HospitalContent) {
        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        val hospital = hospitalContent.hospital
        AppNavigator.openWebPage(webFrontUrl.hospitalDetail(hospital?.id ?: -1L))
        trackEvent(
            AttributionKeys.SEARCH_HospitalInResultClick,
            hospitalContent.commonEventProperty,
            hospitalContent.exceptBrazeEventProperty
        )
    }

    // Sends the card itself as the data of the review option sheet event.
    override fun onCardMoreClick(item: ReviewContentCard) {
        emitAction(ActionType.OPTION_BOTTOM_SHEET_REVIEW, item)
    }

    // Ignored while no results are shown. Otherwise it launches LoadNextPage for the chosen tab.
    fun onSearchTabSelected(searchTabType: SearchCategory) {
        searchTabType.toString()
        Logger.tree.info()
        if (!isSearchResultVisible()) return

        viewModelScope.launch { LoadNextPage(this@SearchViewModel, searchTabType) }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        sequence.toString()
        Logger.tree.info()

        // Emptiness is judged on the trimmed text, but the untrimmed text is stored. For example,
        // "  " stores "" and fetches nothing, while " ab" stores " ab" and fetches
        // recommendations. Each non-blank edit launches its own fetch.
        val length = sequence?.trim().toString().length
        if (length > 0) {
            val keyword = sequence?.toString()
            _uiState.update { it.copy(queryKeyword = keyword) }
            viewModelScope.launch { FetchRecommendKeywords(keyword, this@SearchViewModel) }
        } else {
            _uiState.update { it.copy(queryKeyword = "") }
        }
    }

    // With no arguments this is a plain search using the event request already held in the search
    // on show.
    fun searchEvents(isInitialRefresh: Boolean = false, requestFilter: EventSearch.RQ? = null) {
        viewModelScope.launch(block = EventSearchLoader(this, requestFilter, isInitialRefresh, null))
    }

    fun searchReviews(requestFilter: Review.RQ?) {
        viewModelScope.launch { loadReviews(this@SearchViewModel, requestFilter) }
    }

    // The tap is recorded before the login check, so logged-out taps are counted. The request asks
    // for the opposite of the current scrap state, with id -1 when the content has no hospital.
    fun onHospitalScrapClick(content: HospitalContent) {
        val property = CommonEventProperty(
            hospitalName = content.hospital?.name,
            hospitalId = content.hospital?.id,
        )
        trackEvent(AttributionKeys.SEARCH_ScrapHospitalClick, property)

        if (!loginRequiredState().hasAccessToken) {
            showLoginRequired()
            return
        }
        val hospital = content.hospital
        val hospitalId = hospital?.id ?: -1L
        val isScrap = !content.isScrap.value
        viewModelScope.launch { HospitalScrapAction(this@SearchViewModel, hospitalId, isScrap, content)() }
    }

    // Unlike the hospital scrap, this records no attribution event. Logged-out taps only show the
    // login prompt.
    fun onTvScrapClick(content: TvContent) {
        if (!loginRequiredState().hasAccessToken) {
            showLoginRequired()
            return
        }
        val tv = content.tv
        val tvId = tv?.id ?: -1L
        val isScrap = !content.isScrap.value
        viewModelScope.launch { TvScrapAction(this@SearchViewModel, tvId, isScrap, content)() }
    }

    // Names the search2 loaders, SearchActionHandler and SearchActionForwarder use for the members above.
    val recentKeywordsUseCase: RecentKeywordsRequest get() = searchRecentKeywordsUseCase
    val recommendKeywordsUseCase: RecommendKeywordsRequest get() = searchRecommendKeywordsUseCase
    val deleteRecentKeywordsUseCase: DeleteRecentKeywordsUseCase get() = searchDeleteRecentKeywordsUseCase
    val bannersUseCase: AuthUseCase get() = bannersUsecase
    val integratedSearchUseCase: IntegratedSearchUseCase get() = integratedSearchUsecase

    // Page the view pager asked for last (SearchActionHandler kind 5).
    var pendingSearchPage: Int = 0

    // Recent keywords changed: the screen reloads its keyword lists.
    fun refreshSearch() {
        // Signals the screen through the throttled live data first, then reloads the recent
        // keywords in a new coroutine.
        refreshSearchList.value = Unit
        viewModelScope.launch { loadRecentKeywordsAction() }
    }

    fun updateKeyword(keyword: String) = search(keyword)

    fun sendAttribution(eventKey: AttributionKeys, property: EventPayload? = null) = trackEvent(eventKey, property)

    fun selectEvent(content: EventContentModel) = onClickEvent(content)

    fun selectHospital(content: HospitalContent) = onHospitalClick(content)

    fun selectTv(content: TvContent) = onTvClick(content)

    fun selectTab(category: SearchCategory) = onSearchTabSelected(category)

    /** Switches the result tab (SearchActionCallback kinds 0, 2, 3, 4): the same as [onSearchTabSelected]. */
    fun changeSearchTab(tab: SearchCategory) = onSearchTabSelected(tab)

    fun handleFilterClick(click: SearchFilterClick) = onSearchFilterClick(click)

    fun toggleTvScrap(content: TvContent) = onTvScrapClick(content)

    fun toggleHospitalScrap(content: HospitalContent) = onHospitalScrapClick(content)

    // Deletion runs in its own coroutine, so the tap returns before the server answers.
    fun deleteRecentKeyword(template: TextTemplate) {
        viewModelScope.launch { DeleteRecentKeyword(template, this@SearchViewModel) }
    }

    // The banner click is handled in its own coroutine.
    fun onBannerClick(template: BannerTemplate) {
        viewModelScope.launch(block = BannerClickCoroutine(template, this, null) as suspend CoroutineScope.() -> Unit)
    }

    // An auto-complete keyword tap searches that keyword; the result id is not needed for it.
    fun onKeywordClick(keyword: String, resultId: Long?) = updateKeyword(keyword)
    /** Header list of the review results: holds the review filter card (SearchStateCollector, loadReviews). */
    val filterListState = DiffListManager(HashDiffItemCallback<Any>())

    /** Last value the view pager reported through [actionHandler] (SearchActionHandler kind 0). */
    val resultLiveData = MutableLiveData<Any?>()

    // Same value as the currentSearchTab property, offered as a function for callers that need
    // one.
    fun currentSearchTab(): SearchResultData? = currentSearchTab

    /** Puts [result] (the current search with updated tab data) in place of the shown result. */
    fun appendSearchTab(result: SearchResultData) = replaceCurrentResult(result)

    val searchContainers: ItemListController get() = integratedItemListController

    fun eventRecyclerState(): DiffListManager = eventListState()

    fun reviewRecyclerState(): DiffListManager = reviewListState()

    fun buildReviewItems(list: List<ReviewContent>) = buildReviewCards(list)

    /**
     * Logs an impression for each event cell at the indexes in [range], or for the first (up to)
     * five cells when [range] is null. Cells of other types are skipped.
     */
    fun onVisibleRangeChanged(range: IntRange?) {
        val cells = eventRecyclerState().currentList()
        if (cells.isEmpty()) return
        for (index in range ?: (0 until minOf(cells.size, 5))) {
            val cell = cells[index] as? EventLargeVerticalCell ?: continue
            logAttributionEvent(AttributionKeys.CPM_SearchResultMainView, cell.impressionProperty, null, false, false)
        }
    }

    /** True while the result list is not scrolling (scroll state 0); set by the list's scroll callback. */
    val isScrollIdle: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /** Sends the impressions of the cells visible in [range] once scrolling has stopped. */
    suspend fun sendImpressions(range: IntRange) = onVisibleRangeChanged(range)

    // A trashed event can't be opened: the generic error is shown, as in the other review lists.
    private fun showTrashedEventMessage(context: Context) = context.showDefaultError()

    /** Payload-less navigation signals of the screen (EmitUnit sends them; SearchFlowCollector handles them). */
    val navigationEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    // Read-only view of navigationEvents; having no replay, signals sent while nothing collects
    // are lost.
    val navigationEventsFlow: SharedFlow<Unit> = navigationEvents.asSharedFlow()

    /** Tab events (sheets to open, keyboard hiding...) for the screen; emitAction feeds it. */
    val searchTabEvents = MutableSharedFlow<SearchUiEvent>()

    // Each read wraps searchTabEvents in a new read-only view. All views share the same emissions.
    val searchEvents: SharedFlow<SearchUiEvent> get() = searchTabEvents.asSharedFlow()

    /** The result pager's state (refresh flag and tab position) that the screen applies. */
    val tooltipState: MutableStateFlow<ViewPagerUiState> get() = _viewPagerState

    /** Login state the result pages read for their scrap buttons (hasAccessToken). */
    val session get() = loginRequiredState()

    /** Treatment tag chips above the review results: the selected solution tag first (SearchStateCollector). */
    val treatmentTagItems = DiffListManager(HashDiffItemCallback<Any>())

    /** The tag chip list under the name SearchStateCollector reads. */
    val reviewListState: DiffListManager get() = treatmentTagItems

    /** Header list of the event results: holds the event filter card (SearchStateCollector). */
    val tvListState = DiffListManager(HashDiffItemCallback<Any>())

    /** Empty-view list shared by the four result pages (SearchStateCollector, loadKeywordRankings). */
    val rankingListState = DiffListManager(HashDiffItemCallback<Any>())

    /** Swipe-refresh state of the result pages; true while a refresh is showing. */
    val progressLiveData = MutableLiveData(false)

    /** Whether the event page's map button shows expanded; it starts expanded. */
    val initialLoadingFlow: StateFlow<Boolean> = MutableStateFlow(true)

    /** Set back to 0 each time the result pages are rebuilt (SearchStateCollector). */
    val keywordSearchEvents = MutableLiveData(0)

    /** Event cells of the event result page, each opening its event through [onClick]. */
    fun buildEventItems(list: List<EventContentModel>, onClick: (EventContentModel) -> Unit) = buildEventCells(list, onClick)

    /** Keyword text of the result tab at [position] (SearchStateCollector's tab reload). */
    fun tabKeyword(position: Int): String = tabTitle(position)

    /** Result count text of the tab at [position]; empty hides the count view. */
    fun tabResultCount(position: Int): String = tabCountText(position)

    /** The screen's back press (BackPressHandler case 11). */
    fun handleBack() = onBackPressed()

    /** The bottom banner list of the search screen (findBannerCard reads its card). */
    val sectionListState: DiffListManager get() = tvListManager

    /** Page the bottom banner pager shows; kept so the banner opens on it again. */
    var bannerPosition: Int = 0

    // Only stores the page. The banner pager reads bannerPosition to open on it again.
    fun onPageChanged(position: Int) {
        bannerPosition = position
    }

    /** The keyword rankings fetcher with its payload typed (loadKeywordRankings). */
    val keywordRankingsUseCase = KeywordRankingsLoader(searchKeywordRankingsUseCase)

    /** The ranking tab's header card, built on first use (SearchActionCallback kind 1). */
    val lazyTabAdapter: Lazy<Any?> = lazy(SearchActionCallback(this, 1) as () -> Any?)

    /** The scroll state of one result tab (its first visible position). */
    class TabScrollState(var scrollPosition: Int = 0)

    // Keyed by result tab position. Entries are created on first lookup and never removed, so
    // findTabState always returns a state; a new tab starts at position 0.
    private val tabScrollStates = HashMap<Int, TabScrollState>()

    /** The focused result tab's scroll state (SearchActionForwarder kind 4 stores the first visible position in it). */
    fun findTabState(): TabScrollState? = tabScrollStates.getOrPut(currentTabPosition) { TabScrollState() }

    /** The recent keywords under the search header card (loadRecentKeywordsAction submits them). */
    val hospitalListState = DiffListManager(HashDiffItemCallback<Any>())

    /** The header card above the recent keywords (its info button deletes them all). */
    val searchHeaderCard: SearchHeaderCard get() = headerItem

    /** A tapped recent keyword is searched like any other keyword. */
    fun onKeywordClick(template: jalvitro.mobile.domain.model.template.TextTemplate) = onKeywordClick(template.value, template.id)

    /** The delete button of one recent keyword. */
    fun onDeleteRecentKeyword(template: jalvitro.mobile.domain.model.template.TextTemplate) = deleteRecentKeyword(template)

    /** The recent keyword list under the name the search screen binds it. */
    val recentKeywordItems: DiffListManager get() = hospitalListState

    /**
     * The dropdown shown over the search screen, held here so the screen can dismiss it when its
     * view goes (SearchFragment.onDestroyView); null while none is shown.
     */
    val dropDownLiveData: androidx.lifecycle.MutableLiveData<android.widget.PopupWindow?> = androidx.lifecycle.MutableLiveData(null)

    /** The ranking keywords under their header (loadKeywordRankings). */
    val keywordListState = DiffListManager(HashDiffItemCallback<Any>())

    /** A tapped ranking keyword is searched like any other keyword. */
    fun onKeywordClickRanking(template: RankingTemplate) = onKeywordClick(template.value, template.id)

    /** A ranking keyword tapped on the empty-result page is searched the same way. */
    fun onKeywordClickRankingInResult(template: RankingTemplate) = onKeywordClick(template.value, template.id)
}

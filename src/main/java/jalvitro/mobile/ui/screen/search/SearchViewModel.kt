/*
 * Drives an integrated search screen that splits results into event, review, TV and hospital tabs,
 * each backed by a list adapter in containerHolder. A search builds one combined request from the
 * query, the location filter and the previous tab requests. The result becomes the last entry of
 * the search state's history list, and getActiveTabState reads that entry for tab counts, queries,
 * paging and filters. Paging methods call the next-page APIs, append to both the active history
 * entry and the tab's adapter, and stop once no next page is known. Review, TV and hospital cards
 * call back here for likes, scraps, translation and navigation, and require login first.
 */
package jalvitro.mobile.ui.screen.search

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.ApplicationStateManager as AppState
import app.remoteconfig.UserSession as PreferenceStore
import com.google.gson.Gson
import eventcard.EventContentCard
import extension.getPointUnit
import fragmentnav.FieldHasher
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonEventProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ReservationType
import jalvitro.mobile.domain.model.enums.SearchFilterClick
import jalvitro.mobile.domain.model.enums.SearchReviewType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.event.EventSearch
import jalvitro.mobile.domain.model.explore.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.hospital.HospitalSearch
import jalvitro.mobile.domain.model.my.InterestContentModel
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.search.IntegratedSearchRequestFilter
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.tv.TvContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.component.search.SearchHeaderCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import header.SectionHeaderCard
import hospitalcard.toHospitalContentCards
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import likeusecase.ReviewLikeUseCase
import livedata.CalendarSelectionHelper
import navhost.NavigationController
import app.deeplink.AppNavigator as UrlNavigator
import recyclerstate.BalloonHolder
import app.diff.DiffListAdapter
import app.api.EventRepository as EventRepositoryImpl
import app.api.HospitalRepository as HospitalRepositoryImpl
import app.api.ReviewRepository as ReviewRepositoryImpl
import app.api.TvRepository as TvRepositoryImpl
import resource.ResourceManager
import reviewcard.ReviewCardActionListener
import app.usecase.ScrapToggler as HospitalScrapUseCase
import searchmodel.PushTerm
import searchmodel.ScrollState
import app.search2.SearchEventType as SearchEventAction
import searchmodel.SearchInput
import searchmodel.SearchTabState
import app.search2.SearchCategory as SearchTabType
import app.search2.SearchUiEvent
import app.search2.SearchUiState
import ixvinix.IxviNixRouter
import textinput.OnTextChangedListener
import app.ui.shared.toContentCards as toTvContentCards
import app.usecase.CountScrapsUseCase as EventCountUseCase
import app.usecase.EventSearchRepositoryHolder as EventSearchNextUseCase
import app.usecase.SearchEventsUseCase as EventSearchUseCase
import app.usecase.AuthUseCase as FetchBannersUseCase
import app.usecase.HospitalRepositoryHolder as HospitalSearchNextUseCase
import app.usecase.RepositoryUseCase3 as HospitalSearchUseCase
import app.usecase.IntegratedSearchUseCase
import usecase.InterestingUseCase
import app.usecase.ConfigUseCase as ReportMembersUseCase
import app.usecase.ScrapToggler as ReviewScrapUseCase
import app.usecase.ServiceRepositoryHolderAlt as ReviewSearchNextUseCase
import app.usecase.SearchReviewsUseCase as ReviewSearchUseCase
import app.usecase.ReviewOriginalContentUseCase as ReviewSourceContentUseCase
import app.usecase.DeleteRecentKeywordsUseCase as SearchDeleteRecentKeywordsUseCase
import app.usecase.KeywordRankingsFetcher as SearchKeywordRankingsUseCase
import app.usecase.RecentKeywordsRequest as SearchRecentKeywordsUseCase
import app.usecase.RecommendKeywordsRequest as SearchRecommendKeywordsUseCase
import app.usecase.ReplyUseCase as TvSearchNextUseCase
import app.usecase.RefundUseCase as TvSearchUseCase

/**
 * The view model is also the review card listener, so every review card built by buildReviewCards
 * reports clicks to the overrides below. The two scrap use case parameters and the two like use
 * case parameters share a type and differ only by which handler calls them.
 */
class SearchViewModel(
    private val appContext: Context,
    private val integratedSearchUsecase: IntegratedSearchUseCase,
    private val searchKeywordRankingsUseCase: SearchKeywordRankingsUseCase,
    private val searchRecentKeywordsUseCase: SearchRecentKeywordsUseCase,
    private val searchRecommendKeywordsUseCase: SearchRecommendKeywordsUseCase,
    private val eventSearchUseCase: EventSearchUseCase,
    private val eventSearchNextUseCase: EventSearchNextUseCase,
    private val reviewSearchUseCase: ReviewSearchUseCase,
    private val reviewNextUseCase: ReviewSearchNextUseCase,
    private val tvSearchUseCase: TvSearchUseCase,
    private val tvSearchNextUseCase: TvSearchNextUseCase,
    private val hospitalSearchUseCase: HospitalSearchUseCase,
    private val hospitalSearchNextUseCase: HospitalSearchNextUseCase,
    private val searchDeleteRecentKeywordsUseCase: SearchDeleteRecentKeywordsUseCase,
    private val reviewSourceContentUseCase: ReviewSourceContentUseCase,
    private val appState: AppState,
    private val bannersUsecase: FetchBannersUseCase,
    private val reportMembersUseCase: ReportMembersUseCase,
    private val interestingUseCase: InterestingUseCase,
    private val pref: PreferenceStore,
    private val reviewScrapUseCase: ReviewScrapUseCase,
    private val reviewLikeUseCase: ReviewLikeUseCase,
    private val tvScrapUseCase: ReviewLikeUseCase,
    private val hospitalScrapUseCase: HospitalScrapUseCase,
    private val eventItemScrapUseCase: ReviewScrapUseCase,
    private val eventCountUseCase: EventCountUseCase,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    private val ixviNixRouter: IxviNixRouter
) : BaseViewModel(), OnTextChangedListener, ReviewCardActionListener {

    // Read only by handleBackPress, where a null input counts the same as empty text.
    var searchInput: SearchInput? = null

    var currentTabPosition: Int = 0

    // Shared by every batch of review cards built in buildReviewCards, so nested views inside
    // those cards can reuse view holders.
    val recycledViewPool = RecyclerView.RecycledViewPool()

    private val _loadingState = MutableStateFlow(true)
    val loadingStateFlow = _loadingState.asStateFlow()

    // Starts at construction time and is reset only by launchSearch when called with
    // isFilterLocation true. handleBackPress compares it with the configured refresh interval to
    // choose between re-searching and just scrolling to the top.
    var lastRefreshTime: LocalDateTime = LocalDateTime.now()

    // Carries SearchUiEvent values written by postUiEvent; uiEvents exposes this same instance.
    private val keywordInput = CalendarSelectionHelper()
    val uiEvents: CalendarSelectionHelper = keywordInput

    // The tooltip stays visible until a logged-in user has seen it once.
    private val _searchState = MutableStateFlow(
        SearchUiState(
            false,
            "",
            emptyList(),
            pref.isLoggedIn() && !pref.getBoolean("show_search_tooltip") || !pref.isLoggedIn(),
            ""
        )
    )
    val searchStateFlow = _searchState.asStateFlow()

    // The initial value is (false, 0); handleBackPress later sets it to (true, 0) when it skips
    // the refresh.
    private val _scrollState = MutableStateFlow(ScrollState(false, 0))
    val scrollStateFlow = _scrollState.asStateFlow()

    val selectedTab = MutableStateFlow(0)

    private val tabSelectionEvents = MutableSharedFlow<Int>()
    val tabSelectionFlow = tabSelectionEvents.asSharedFlow()

    // Starts three independent loads (interests, keyword rankings, banners) that may finish in any
    // order. Each one writes a field declared below this block. The work runs on a dispatched Main
    // context, so the writes happen after construction has set those fields, and this ordering
    // must be kept if the block is moved or made immediate.
    init {
        viewModelScope.launch(Dispatchers.Main) {
            val interests = interestingUseCase()
            locationFilterState.value = interests
        }
        viewModelScope.launch(Dispatchers.Main) {
            val rankings = searchKeywordRankingsUseCase()
            rankingListState.submitList(rankings, null)
        }
        viewModelScope.launch(Dispatchers.Main) {
            val banners = bannersUsecase()
            bannerListState.submitList(banners, null)
        }
        // The tooltip flag was already read in the _searchState initializer above, so this
        // instance still shows the tooltip. Only later instances for the same logged-in user see
        // the flag set and hide it.
        if (pref.isLoggedIn() && !pref.getBoolean("show_search_tooltip")) {
            pref.putBoolean("show_search_tooltip", true)
        }
    }

    private val listLoadingType = MutableLiveData(ListLoadingType.INITIALIZED)

    private val navigationEvents = CalendarSelectionHelper()
    val navigationEventsFlow: CalendarSelectionHelper = navigationEvents

    // Each keyword or banner list has its own adapter. Items are compared through
    // HashDiffItemCallback, and submitList replaces the whole list.
    val rankingListState = DiffListAdapter(HashDiffItemCallback<Any>())
    val recentKeywordListState = DiffListAdapter(HashDiffItemCallback<Any>())
    val recommendListState = DiffListAdapter(HashDiffItemCallback<Any>())
    val relatedKeywordListState = DiffListAdapter(HashDiffItemCallback<Any>())
    val bannerListState = DiffListAdapter(HashDiffItemCallback<Any>())
    // Result adapters are looked up by index: 0 holds events, 1 reviews, 2 TV and 3 hospitals. The
    // same numbers are used as tab indexes in getTabCountLabel and getTabQuery.
    val containerHolder = BalloonHolder()
    val interestListState = DiffListAdapter(HashDiffItemCallback<Any>())
    val popularEventListState = DiffListAdapter(HashDiffItemCallback<Any>())
    val autoCompleteListState = DiffListAdapter(HashDiffItemCallback<Any>())

    val filterVisibility = MutableLiveData(false)
    // Filled once from interestingUseCase in init. buildSearchRequestFilter reads its selected
    // entries, and the LOCATION filter sends the whole list to the bottom sheet.
    val locationFilterState = MutableLiveData<List<InterestContentModel>>(emptyList())
    val sortFilterState = MutableLiveData<SortType>()

    val tabClickListener: (SearchTabType) -> Unit = { handleTabAction(it) }

    // Lazily returns this same view model, so handing it out equals passing this.
    val reviewCardActionListener: ReviewCardActionListener by lazy { this }

    // Both texts are resolved once when the view model is built. The delete-all button clears the
    // stored recent keywords and then the on-screen list.
    val headerCard = SearchHeaderCard(
        title = resourceManager.getString(2132018723),
        deleteAllButtonText = resourceManager.getString(2132018712),
        onDeleteAllClick = ::onDeleteAllRecentKeyword
    )

    // The list is cleared only after the delete call returns. If the call throws, the coroutine
    // ends before submitList and the old keywords stay visible.
    fun onDeleteAllRecentKeyword() {
        viewModelScope.launch {
            searchDeleteRecentKeywordsUseCase()
            recentKeywordListState.submitList(emptyList(), null)
        }
    }

    // Builds one combined request for all four tabs from the query. Event and review requests
    // reuse the active history entry's requests when they exist, so filters chosen earlier survive
    // a new keyword. TV keeps only the previous sort, and hospital always starts fresh from the
    // query.
    private fun buildSearchRequestFilter(query: String): IntegratedSearchRequestFilter {
        val sortType = SortType.RECOMMEND
        val reservationType = ReservationType.ALL
        val destinationLatitude = pref.getLocation().latitude
        val destinationLongitude = pref.getLocation().longitude
        val locationFilter = locationFilterState
        // A non-empty location list gives the names of the selected interests, which may be an
        // empty list if none are selected. Otherwise a single CodeTemplate holding the state's
        // areaCode twice is sent.
        val areaCodesRegion: List<Any> = if (!locationFilter.value.isNullOrEmpty()) {
            filterSelectedInterests(locationFilter.value ?: emptyList())
        } else {
            val searchState = _searchState
            listOf(CodeTemplate(0L, searchState.value.areaCode, searchState.value.areaCode))
        }

        val requestEvent = EventSearch.RQ(
            sortType, reservationType, destinationLatitude,
            destinationLongitude, query, areaCodesRegion
        )
        // The previous event request with the new query wins over the freshly built one. Its sort
        // and reservation are then overwritten on the next line anyway.
        val eventRequest = (getActiveTabState()?.eventState?.request as EventSearch.RQ?)
            ?.copy(query = query) ?: requestEvent
        // Every new keyword search resets the event sort to RECOMMEND and reservation to ALL, even
        // if the previous request had MOBILE booking set.
        val eventData = eventRequest.copy(sort = sortType, reservation = reservationType)

        var reviewSearch = Review.RQ(sortType, SearchReviewType.ALL, null, null, null, query = query)
        val reviewRequest = getActiveTabState()?.reviewState?.request as Review.RQ?
        if (reviewRequest != null) {
            reviewSearch = reviewRequest.copy(query = query)
        }

        // For example, a previous TV request sorted some other way keeps that sort for the new
        // query; with no previous TV request, LATEST is used.
        val tvSortType = (getActiveTabState()?.tvState?.request as Tv.RQ?)?.sortType ?: SortType.LATEST
        val tvSearch = Tv.RQ(tvSortType, query)

        val hospitalSearch = HospitalSearch.RQ(query)

        return IntegratedSearchRequestFilter(eventData, reviewSearch, hospitalSearch, tvSearch)
    }

    // Finds the card by equality in the review adapter and redraws only that row. Nothing happens
    // when the card is no longer in the list (index -1).
    private fun notifyReviewCardChanged(card: ReviewContentCard) {
        val index = getReviewListState().getItems().indexOfFirst { it == card }
        if (index > -1) {
            getReviewListState().notifyItemChanged(index)
        }
    }

    // Opens the event detail page with the model's query parameters, then records the click with
    // both attribution properties.
    private fun onClickEvent(model: EventContentModel) {
        UrlNavigator.open(
            webviewUrlConfiguration.webFrontUrl.eventDetailMobile(model.eventId),
            queryParams = model.eventQueryParams()
        )
        logEvent(
            AttributionKeys.SEARCH_EventInResultClick,
            model.attributionCommonEventProperty,
            model.attributionExceptBrazeEventProperty
        )
    }

    // Loads and appends the next event page. It returns at once when the tab has no next pageable.
    private suspend fun loadMoreEvents(tabState: SearchTabState) {
        val next = tabState.pageable?.next ?: return
        val response = (eventSearchNextUseCase.repository as EventRepositoryImpl).api.searchEventsNext(next)
        // A non-200 response is still parsed, from its error body into the same response type. A
        // missing body, unreadable JSON or any exception leaves result null.
        val result = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, EventSearch.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        // A null payload is handed to the mapper as is, so what gets appended on a failed call
        // depends on DataModelMapper.
        val payload = result?.payload
        val events = DataModelMapper.convertEventItem(payload, appState.myInfo, getSearchKeyword())
        val items = tabState.items.filterIsInstance<EventContentModel>() + events
        // The history entry is read again after the network call. The new items are still built
        // from the tabState passed in, not from this fresh read.
        val history = getActiveTabState()
        if (history != null) {
            // The stored pageable comes from this response. When the call failed it becomes null,
            // and the next load returns early at the guard above.
            history.eventState = history.eventState.copy(pageable = payload?.pageable, items = items)
        }
        val cards = buildEventItems(events, ::onClickEvent)
        val listState = getEventListState()
        // Appends the new cards after the adapter's current items instead of replacing them.
        listState.submitList(listState.getItems() + cards, null)
    }

    // Same paging flow as loadMoreEvents for hospitals. Distances are mapped from the stored
    // location, and the cards go to container 3.
    private suspend fun loadMoreHospitals(tabState: SearchTabState) {
        val next = tabState.pageable?.next ?: return
        val response = (hospitalSearchNextUseCase.repository as HospitalRepositoryImpl).api.searchHospitalsNext(next)
        val result = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, HospitalSearch.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        val payload = result?.payload
        val hospitals = DataModelMapper.convert(payload, pref.getLocation(), appState.myInfo)
        val items = tabState.items.filterIsInstance<HospitalContent>() + hospitals
        val history = getActiveTabState()
        if (history != null) {
            history.hospitalState = history.hospitalState.copy(pageable = payload?.pageable, items = items)
        }
        val cards = toHospitalContentCards(
            hospitals,
            getLoginRequiredState().hasAccessToken,
            onScrapClick = { onHospitalScrapClick(it) },
            onItemClick = ::onHospitalClick
        )
        val listState = containerHolder.containers[3].recyclerViewState
        listState.submitList(listState.getItems() + cards, null)
    }

    // Same paging flow as loadMoreEvents for reviews. Cards are built through buildReviewCards, so
    // they report to this view model.
    private suspend fun loadMoreReviews(tabState: SearchTabState) {
        val next = tabState.pageable?.next ?: return
        val response = (reviewNextUseCase.repository as ReviewRepositoryImpl).api.searchReviewsNext(next)
        val result = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Review.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        val payload = result?.payload
        val reviews = DataModelMapper.convert(payload)
        val items = tabState.items.filterIsInstance<ReviewContent>() + reviews
        val history = getActiveTabState()
        if (history != null) {
            history.reviewState = history.reviewState.copy(pageable = payload?.pageable, items = items)
        }
        val cards = buildReviewCards(reviews)
        val listState = getReviewListState()
        listState.submitList(listState.getItems() + cards, null)
    }

    // Same paging flow as loadMoreEvents for TV results, appended to container 2.
    private suspend fun loadMoreTvs(tabState: SearchTabState) {
        val next = tabState.pageable?.next ?: return
        val response = (tvSearchNextUseCase.repository as TvRepositoryImpl).api.searchTvsNext(next)
        val result = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Tv.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        val payload = result?.payload
        val tvs = DataModelMapper.convert(payload)
        val items = tabState.items.filterIsInstance<TvContent>() + tvs
        val history = getActiveTabState()
        if (history != null) {
            history.tvState = history.tvState.copy(pageable = payload?.pageable, items = items)
        }
        val cards = toTvContentCards(
            tvs,
            getLoginRequiredState().hasAccessToken,
            ::onTvClick,
            { onTvScrapClick(it) }
        )
        val listState = containerHolder.containers[2].recyclerViewState
        listState.submitList(listState.getItems() + cards, null)
    }

    // Re-runs the search for one tab. EVENT refreshes with the location timestamp update, and
    // REVIEW runs with a null request. TV and HOSPITAL repeat the active history entry's request
    // and do nothing when there is no entry or request.
    private fun handleTabAction(tabType: SearchTabType) {
        when (tabType) {
            SearchTabType.EVENT -> refreshSearch(true)
            SearchTabType.REVIEW -> searchReviews(null)
            SearchTabType.TV -> viewModelScope.launch {
                val request = getActiveTabState()?.tvState?.request as Tv.RQ? ?: return@launch
                val tvs = DataModelMapper.convert(tvSearchUseCase(request)?.payload)
                containerHolder.containers[2].recyclerViewState.submitList(
                    toTvContentCards(tvs, getLoginRequiredState().hasAccessToken, ::onTvClick, { onTvScrapClick(it) }),
                    null
                )
            }
            SearchTabType.HOSPITAL -> viewModelScope.launch {
                val request = getActiveTabState()?.hospitalState?.request as HospitalSearch.RQ? ?: return@launch
                val hospitals = DataModelMapper.convert(
                    hospitalSearchUseCase(request)?.payload,
                    pref.getLocation(),
                    appState.myInfo
                )
                containerHolder.containers[3].recyclerViewState.submitList(
                    toHospitalContentCards(
                        hospitals,
                        getLoginRequiredState().hasAccessToken,
                        onScrapClick = { onHospitalScrapClick(it) },
                        onItemClick = ::onHospitalClick
                    ),
                    null
                )
            }
        }
        // This runs right away, before the launched TV or hospital searches finish.
        filterVisibility.value = false
    }

    // A missing tv id opens the detail URL built from -1.
    private fun onTvClick(content: TvContent) {
        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        val tv = content.tv
        UrlNavigator.open(webFrontUrl.tvDetail(tv?.id ?: -1L))
        logEvent(AttributionKeys.SEARCH_TvInResultClick, content.commonTvProperty)
    }

    // Replaces the latest search history entry with the given one.
    private fun replaceLatestHistory(history: PushTerm) {
        // For example, histories [A, B] become [A, H], and an empty list becomes [H]; the list
        // never grows past one new entry here.
        _searchState.update { it.copy(histories = it.histories.dropLast(1) + history) }
    }

    // Keeps the names of selected interests in their original order. The capacity is sized for the
    // full list even though only selected names are added.
    private fun filterSelectedInterests(interests: List<InterestContentModel>): ArrayList<String> {
        return interests.filter { it.isSelect.value }
            .mapTo(ArrayList(interests.size)) { it.name }
    }

    // The combined result replaces the last history entry instead of adding a new one. Back
    // navigation therefore does not return to the previous keyword typed in this way.
    fun searchKeyword(queryKeyword: String) {
        viewModelScope.launch {
            val history = integratedSearchUsecase(buildSearchRequestFilter(queryKeyword))
            replaceLatestHistory(history)
        }
    }

    // Always passes a null request to launchSearch; the flag only controls whether lastRefreshTime
    // is reset.
    fun refreshSearch(isFilterLocation: Boolean = false) {
        launchSearch(isFilterLocation, null)
    }

    // The value is cleared to null right after being set, so it holds the event only during this
    // call.
    fun postUiEvent(action: SearchEventAction, data: Any?) {
        val event = SearchUiEvent(action, data)
        val events = keywordInput
        events.value = event
        events.value = null
    }

    // Marks only the last card as last. With 3 models, only index 2 gets true, and an empty list
    // gives no cards. Each card's scrap callback sends that event's id with the new scrap state.
    fun buildEventItems(
        eventCards: List<EventContentModel>,
        onClick: (EventContentModel) -> Unit
    ): ArrayList<EventContentCard> {
        return eventCards.mapIndexedTo(ArrayList(eventCards.size)) { index, model ->
            EventContentCard(
                0,
                model,
                eventCards.size - 1 == index,
                onClick,
                getLoginRequiredState().hasAccessToken,
                { isScrap: Boolean ->
                    viewModelScope.launch { eventItemScrapUseCase(model.eventId, isScrap) }
                }
            )
        }
    }

    // The click is logged before the login check, so logged-out taps are recorded too. The card is
    // redrawn only after the like call returns.
    override fun onLikeClick(item: ReviewContentCard) {
        logEvent(AttributionKeys.REVIEW_LikeReviewClick, item.reviewContent.commonReviewProperty, null, true)
        if (!getLoginRequiredState().hasAccessToken) {
            moveToLogin()
        } else {
            // The target state is the opposite of what the card shows now, taken before the
            // request is sent.
            val isLike = !item.likeScrapUiState.value.isLike()
            viewModelScope.launch {
                reviewLikeUseCase(item.reviewContent.id, isLike)
                notifyReviewCardChanged(item)
            }
        }
    }

    // Uses an empty string as the like point when no point model is loaded. All cards share the
    // same login state and view pool.
    fun buildReviewCards(reviews: List<ReviewContent>): ArrayList<ReviewContentCard> {
        val state = getLoginRequiredState()
        val basePoint = appState.pointModel?.treatmentReviewLikePoint ?: ""
        val pointUnit = appContext.getPointUnit()
        return ReviewContentCard.createList(
            1L, reviews, state, recycledViewPool, basePoint, pointUnit, listener = this
        )
    }

    // Searches only review cards in the review adapter. first throws NoSuchElementException when
    // no card has the id.
    fun findReviewCardById(reviewId: Long): ReviewContentCard {
        return getReviewListState().getItems()
            .filterIsInstance<ReviewContentCard>()
            .toList()
            .first { it.reviewContent.id == reviewId }
    }

    // Does nothing for cards whose hospital is not clickable; a missing hospital id opens the URL
    // built from -1.
    override fun onHospitalClick(item: ReviewContentCard) {
        if (!item.isClickableHospital()) {
            return
        }
        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        val hospital = item.reviewContent.hospital
        UrlNavigator.open(webFrontUrl.hospitalDetail(hospital?.id ?: -1L))
    }

    // Throws NoSuchElementException when the recommend list holds no SectionHeaderCard.
    fun findFirstHeader(): SectionHeaderCard {
        return recommendListState.getItems().filterIsInstance<SectionHeaderCard>().first()
    }

    // Redraws the row at the position supplied by the caller rather than looking the card up.
    override fun onToggleReportContent(position: Int, reviewContentCard: ReviewContentCard) {
        reviewContentCard.toggleShowReportContent()
        getReviewListState().notifyItemChanged(position)
    }

    // Returns the active history entry's keyword only while searching, and an empty string
    // otherwise. The result is passed into event mapping.
    fun getSearchKeyword(): String {
        var keyword = ""
        if (searchStateFlow.value.isSearching()) {
            val historyKeyword = getActiveTabState()?.copy()?.keyword
            if (historyKeyword != null) {
                keyword = historyKeyword
            }
        }
        return keyword
    }

    override fun onItemSelected(item: ReviewContentCard) {
    }

    // The newest history entry, or null when there is none. Most methods that read the tab state
    // go through this.
    fun getActiveTabState(): PushTerm? = _searchState.value.histories.lastOrNull()

    override fun onItemDetached(item: ReviewContentCard) {
    }

    // Events live in container 0; reviews use container 1 below.
    fun getEventListState(): DiffListAdapter = containerHolder.containers[0].recyclerViewState

    // Login is checked before the translate UI check, so a logged-out user is sent to login even
    // on cards that would ignore the tap.
    override fun onTranslateClick(card: ReviewContentCard) {
        if (!getLoginRequiredState().hasAccessToken) {
            moveToLogin()
            return
        }
        if (!card.isShowTranslateUi()) {
            return
        }
        viewModelScope.launch {
            reviewSourceContentUseCase(card.reviewContent.id)
            notifyReviewCardChanged(card)
        }
    }

    fun getReviewListState(): DiffListAdapter = containerHolder.containers[1].recyclerViewState

    // Same flow as onLikeClick, but for the scrap state and reviewScrapUseCase.
    override fun onScrapClick(item: ReviewContentCard) {
        logEvent(AttributionKeys.REVIEW_ScrapReviewClick, item.reviewContent.commonReviewProperty, null, true)
        if (!getLoginRequiredState().hasAccessToken) {
            moveToLogin()
        } else {
            val isScrap = !item.likeScrapUiState.value.isScrap()
            viewModelScope.launch {
                reviewScrapUseCase(item.reviewContent.id, isScrap)
                notifyReviewCardChanged(item)
            }
        }
    }

    // Returns an empty string when not searching, when there is no entry, or when the count is
    // zero or less; an unknown index gives -1 and also yields an empty string. For example, 42
    // gives "42", 999 gives "999", and 1000 or more gives "999+".
    fun getTabCountLabel(tabIndex: Int): String {
        if (!_searchState.value.isSearching()) {
            return ""
        }
        var label = ""
        val history = getActiveTabState()
        if (history != null) {
            val count = when (tabIndex) {
                0 -> history.eventState.totalCount
                1 -> history.reviewState.totalCount
                2 -> history.tvState.totalCount
                3 -> history.hospitalState.totalCount
                else -> -1
            }
            if (count > 0) {
                label = if (count < 1000) count.toString() else "999+"
            }
        }
        return label
    }

    // Returns the stored query for a tab while searching. An empty string is returned when not
    // searching, with no entry, or when the tab query is null, and "errorTab" for an index outside
    // 0 to 3.
    fun getTabQuery(tabIndex: Int): String {
        if (!_searchState.value.isSearching()) {
            return ""
        }
        val history = getActiveTabState()
        val query = if (history != null) {
            when (tabIndex) {
                0 -> history.eventState.query
                1 -> history.reviewState.query
                2 -> history.tvState.query
                3 -> history.hospitalState.query
                else -> "errorTab"
            }
        } else {
            null
        }
        return query ?: ""
    }

    // A sales event marked trash shows a toast and does not navigate. Otherwise it opens the event
    // detail page, using -1 when there is no sales event.
    override fun onSalesEventClick(item: ReviewContentCard) {
        val salesEvent = item.reviewContent.salesEvent
        if (salesEvent != null && salesEvent.trash) {
            showDeletedEventToast(appContext)
            return
        }
        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        val currentSalesEvent = item.reviewContent.salesEvent
        UrlNavigator.open(
            webFrontUrl.eventDetailMobile(currentSalesEvent?.id ?: -1L),
            queryParams = item.reviewContent.eventQueryParams()
        )
    }

    // Several entry points (onFilterClick, onSearchTabChanged) return early unless this is true.
    fun isSearchActive(): Boolean = _searchState.value.isSearching()

    // The first tap on a collapsed card only expands it. Once expanded, a tap opens the review
    // details destination with the tapped index and the card's images.
    override fun onPhotoClick(position: Int, card: ReviewContentCard) {
        if (card.isExpanded.value) {
            val images = card.reviewContent.images
            val navController = NavigationController.MAIN
            FieldHasher.navigate(
                R.id.reviewDetails,
                bundleOf(
                    "extra_select_index" to position,
                    "extra_images" to images?.let { ArrayList(it) }
                ),
                navController
            )
            logEvent(AttributionKeys.REVIEW_PhotoDetailClick)
        } else {
            card.expandReviewCard()
        }
    }

    // Loads the stored recent keywords into their list; calling it again simply replaces that
    // list.
    fun registerEvents() {
        viewModelScope.launch {
            val recentKeywords = searchRecentKeywordsUseCase()
            recentKeywordListState.submitList(recentKeywords, null)
        }
    }

    // Expands the card and then redraws its row.
    override fun onExpandClick(item: ReviewContentCard) {
        viewModelScope.launch {
            item.expandReviewCard()
            notifyReviewCardChanged(item)
        }
    }

    // With one history entry and an empty input, the search state is reset to not editing with no
    // keyword or history. With no entries, or with text still typed, it asks the screen to close.
    // With two or more entries, it drops the newest, restores the previous keyword, then refreshes
    // or scrolls to the top and hides the keyboard.
    fun handleBackPress() {
        val searchState = _searchState
        if (searchState.value.histories.size <= 1) {
            if (searchInput?.text.isNullOrEmpty() && searchState.value.histories.size > 0) {
                searchState.update { it.copy(isEditing = false, keyword = "", histories = ArrayList()) }
                return
            }
            postUiEvent(SearchEventAction.CLOSE, null)
            return
        }
        val histories = searchState.value.histories.dropLast(1)
        val history = histories.lastOrNull()
        if (history != null) {
            searchState.update { it.copy(isEditing = false, keyword = history.keyword, histories = histories) }
        }
        // Re-runs the event search only when the configured interval has passed since
        // lastRefreshTime; otherwise it just requests a scroll to position 0.
        if (Constants.ApiRefreshSeconds.isOverRefreshTime(
                lastRefreshTime,
                appState.appConfig.refreshSearchIntervalInSeconds
            )
        ) {
            refreshSearch(true)
        } else {
            _scrollState.update { it.copy(true, 0) }
        }
        postUiEvent(SearchEventAction.HIDEKEYBOARD, null)
    }

    // Passes the card itself as the event data for the review option bottom sheet.
    override fun onOptionClick(item: ReviewContentCard) {
        postUiEvent(SearchEventAction.OPTION_BOTTOM_SHEET_REVIEW, item)
    }

    // Ignored when not searching or when there is no history entry. MOBILE_BOOKING re-runs the
    // event search at once, while LOCATION and SORT only post a bottom sheet event with the
    // options.
    fun onFilterClick(searchFilterClick: SearchFilterClick) {
        if (!isSearchActive()) return
        val history = getActiveTabState() ?: return
        val request = history.eventState.request as EventSearch.RQ

        when (searchFilterClick) {
            SearchFilterClick.MOBILE_BOOKING -> {
                val reservation = request.reservation
                val all = ReservationType.ALL
                // Toggles booking: ALL becomes MOBILE, and any other value goes back to ALL.
                launchSearch(
                    true,
                    if (reservation == all) {
                        request.copy(reservation = ReservationType.MOBILE)
                    } else {
                        request.copy(reservation = all)
                    }
                )
                logEvent(AttributionKeys.SEARCH_MobileBookingFilterInResultClick)
            }
            SearchFilterClick.LOCATION -> {
                // Sends the current interest list, with its selection flags, to the location
                // bottom sheet.
                postUiEvent(SearchEventAction.FILTER_BOTTOM_SHEET_EVENT, locationFilterState.value)
                logEvent(AttributionKeys.SEARCH_LocationFilterClick, sendFirstViewMapping = false)
            }
            SearchFilterClick.SORT -> {
                val sort = request.sort
                // Each sort option gets its list index as id and is marked selected when it equals
                // the current request's sort.
                val items = SortType.makeEventSortList().mapIndexed { index, type ->
                    // The "latest" option shows its description text when it has one.
                    val resId = if (type == SortType.LATEST) {
                        type.descriptionResId ?: type.stringResId
                    } else {
                        type.stringResId
                    }
                    ListBottomSheetItem(index.toLong(), resId, isSelected = sort == type, data = type)
                }.toList()
                postUiEvent(SearchEventAction.SORT_BOTTOM_SHEET_EVENT, items)
            }
        }
    }

    // Opens the hospital detail page, using -1 for a missing id, then logs the click with both
    // attribution properties.
    fun onHospitalClick(hospitalContent: HospitalContent) {
        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        val hospital = hospitalContent.hospital
        UrlNavigator.open(webFrontUrl.hospitalDetail(hospital?.id ?: -1L))
        logEvent(
            AttributionKeys.SEARCH_HospitalInResultClick,
            hospitalContent.commonEventProperty,
            hospitalContent.exceptBrazeEventProperty
        )
    }

    // Despite its name, this loads the next page for the given tab from the active history entry;
    // each loader returns at once when that tab has no next page.
    fun onSearchTabChanged(searchTabType: SearchTabType) {
        if (!isSearchActive()) return
        viewModelScope.launch {
            val history = getActiveTabState() ?: return@launch
            when (searchTabType) {
                SearchTabType.EVENT -> loadMoreEvents(history.eventState)
                SearchTabType.REVIEW -> loadMoreReviews(history.reviewState)
                SearchTabType.TV -> loadMoreTvs(history.tvState)
                SearchTabType.HOSPITAL -> loadMoreHospitals(history.hospitalState)
            }
        }
    }

    // The length check uses the trimmed text but the untrimmed text is stored. For example, " a "
    // is stored as " a ", while "   " stores an empty keyword and fetches no recommendations.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val length = s?.trim().toString().length
        val searchState = _searchState
        if (length > 0) {
            val keyword = s?.toString()
            searchState.update { it.copy(keyword = keyword) }
            viewModelScope.launch {
                val recommendKeywords = searchRecommendKeywordsUseCase(keyword.orEmpty())
                recommendListState.submitList(recommendKeywords, null)
            }
        } else {
            searchState.update { it.copy(keyword = "") }
        }
    }

    // Runs the event search with the given request, null meaning whatever default
    // eventSearchUseCase applies. It replaces the event list. Only isFilterLocation true resets
    // lastRefreshTime, after the list is submitted.
    fun launchSearch(isFilterLocation: Boolean, nextPageable: EventSearch.RQ?) {
        viewModelScope.launch {
            val events = DataModelMapper.convertEventItem(
                eventSearchUseCase(nextPageable)?.payload,
                appState.myInfo,
                getSearchKeyword()
            )
            getEventListState().submitList(buildEventItems(events, ::onClickEvent), null)
            if (isFilterLocation) {
                lastRefreshTime = LocalDateTime.now()
            }
        }
    }

    // Replaces the review list with the results, passing a null request straight through to the
    // use case.
    fun searchReviews(request: Review.RQ?) {
        viewModelScope.launch {
            val reviews = DataModelMapper.convert(reviewSearchUseCase(request)?.payload)
            getReviewListState().submitList(buildReviewCards(reviews), null)
        }
    }

    // The scrap click is logged before the login check. On-screen scrap state flips only after the
    // use case returns, and a missing hospital id is sent as -1.
    fun onHospitalScrapClick(content: HospitalContent) {
        logEvent(
            AttributionKeys.SEARCH_ScrapHospitalClick,
            CommonEventProperty(
                hospitalName = content.hospital?.name,
                hospitalId = content.hospital?.id
            )
        )
        if (!getLoginRequiredState().hasAccessToken) {
            moveToLogin()
            return
        }
        val hospitalId = content.hospital?.id ?: -1L
        val isScrap = !content.isScrap.value
        viewModelScope.launch {
            hospitalScrapUseCase(hospitalId, isScrap)
            content.isScrap.value = isScrap
        }
    }

    // Same flow as onHospitalScrapClick but without logging. It goes through tvScrapUseCase, whose
    // type is the review like use case.
    fun onTvScrapClick(content: TvContent) {
        if (!getLoginRequiredState().hasAccessToken) {
            moveToLogin()
            return
        }
        val tvId = content.tv?.id ?: -1L
        val isScrap = !content.isScrap.value
        viewModelScope.launch {
            tvScrapUseCase(tvId, isScrap)
            content.isScrap.value = isScrap
        }
    }
}

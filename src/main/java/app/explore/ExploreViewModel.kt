/*
 * Backs an explore screen with three tabs (ranking, nearby hospitals, themes), each with its own
 * request object, reset key, last-request timestamp and list managers. selectTab is the main entry
 * point: it loads a tab whose list is still empty, or reloads it when isRefreshDue reports that
 * the remote-config interval has passed since its last request. It also rebuilds the tab cells so
 * only the chosen one is selected. The reload functions clear the scroll positions of every card,
 * record the request time, reset the tab's key and start a first-page fetch. Location updates are
 * saved to the session, reverse-geocoded and, when a radius search is allowed, fed into the
 * nearby-hospital request. Event fetches accept a 200 body or an error body parsed into the same
 * model, and build cells only for a "SUCCESS" code.
 */
package app.explore

import app.api.ExploreRepositoryImpl

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.common.LocalizedStringResolver
import com.skydoves.balloon.Balloon as RefreshableCard
import app.core.QueryParamsBuilder
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import app.mypage.ExceptionLogHandler as ScopedExceptionHandler
import app.list.ItemListController
import app.list.DiffListManager
import app.imagepicker.ThrottledLiveData
import app.logging.Logger2 as Logger
import app.ui.actions.CrashReportHandler
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.usecase.ExploreRepositoryHolderF2 as RankingCategoryUseCase
import app.usecase.ExploreBannerUseCase
import app.usecase.ExploreFeedUseCase
import app.usecase.ExploreRepositoryHolderG2 as RankingEventUseCase
import app.usecase.ExploreRepositoryHolderH as RadiusSearchableUseCase
import app.usecase.ExploreRepositoryHolderH2 as RadiusHospitalUseCase
import app.usecase.ExploreUseCase
import app.usecase.PaymentRefundUseCase
import app.usecase.PaymentMethodUseCase
import app.usecase.ExploreRepositoryHolderH4 as RecommendEventByHospitalUseCase
import app.usecase.ExploreSearchUseCase
import app.usecase.CountScrapsUseCase
import app.explore.ui.LocationSheetType
import app.usecase.ReverseGeocoder
import app.usecase.ScrapToggler
import app.ui.AppViewModel
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import app.ui.cell.EventXLargeHorizontalCell
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ExplorerProperty
import jalvitro.mobile.domain.attribution.ImpressionProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ExplorerType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.explore.RadiusHospital
import jalvitro.mobile.domain.model.network.explore.Ranking
import jalvitro.mobile.domain.model.network.explore.RankingEvent
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.network.theme.Theme
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.FilterSortModel
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.CommonTabCell
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.component.explore.LocationFragmentCard
import jalvitro.mobile.ui.component.explore.RankingFragmentCard
import jalvitro.mobile.ui.component.explore.RankContentCard
import jalvitro.mobile.ui.component.explore.LocationCard
import jalvitro.mobile.ui.component.explore.ThemeFragmentCard
import com.google.gson.Gson
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Some use cases are reached only through their repository, which fetchRankingEvents,
 * fetchThemeEvents and the category loader cast to ExploreRepositoryImpl, so those calls need that
 * implementation.
 */
class ExploreViewModel(
    val rankingCategoryUseCase: RankingCategoryUseCase,
    val rankingUseCase: ExploreBannerUseCase,
    val rankingMoreUseCase: ExploreFeedUseCase,
    private val rankingEventUseCase: RankingEventUseCase,
    val radiusSearchableUseCase: RadiusSearchableUseCase,
    val radiusHospitalUseCase: RadiusHospitalUseCase,
    val radiusHospitalMoreUseCase: ExploreUseCase,
    val themesUseCase: PaymentRefundUseCase,
    val themeMoreUseCase: PaymentMethodUseCase,
    private val exploreRecommendEventByHospitalUseCase: RecommendEventByHospitalUseCase,
    private val themeEventUseCase: ExploreSearchUseCase,
    val pref: UserSession,

    val reverseGeocodeUseCase: ReverseGeocoder,
    val appState: ApplicationStateManager,
    val hospitalScrapUseCase: ScrapToggler,
    internal val eventItemScrapUseCase: ScrapToggler,
    val eventCountUseCase: CountScrapsUseCase,

    val resourceManager: LocalizedStringResolver,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    savedStateHandle: SavedStateHandle

) : AppViewModel() {

    /**
     * -1 means no preselected tag. The category loader uses this value to choose its starting
     * category, and pendingSolutionTagId reads and writes the same variable.
     */
    var solutionTagId: Long = savedStateHandle.get<Long>("solutionTagId") ?: -1L
    /**
     * Seeded from the session's saved location. onLocationChanged saves each new location before
     * publishing it, so a new ViewModel starts from the last known position.
     */
    val location: MutableLiveData<LocationModel> = MutableLiveData(pref.getSavedLocation())

    /**
     * A single pool that lives as long as the ViewModel; any RecyclerView given it shares recycled
     * view holders with the others.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Default filter and sort labels: all radius, recommend, and empty filter text.
     * updateRadiusFilter and setSortType never mutate this model; they replace it with a new one
     * built from the current fields.
     */
    val filterSort: MutableLiveData<FilterSortModel> =
            MutableLiveData<FilterSortModel>(FilterSortModel().apply {
                set(
                        location = resourceManager.getString(R.string.all_radius),
                        img = R.drawable.noun_location_933171,
                        sort = resourceManager.getString(R.string.recommend),
                        filter = "",
                        filterImage = R.drawable.noun_filter_1300706
                )
            })
    /**
     * Same LiveData instance as filterSort, so updateRadiusFilter and setSortType read through one
     * name and write through the other on a single object.
     */
    val filterSortState: MutableLiveData<FilterSortModel> = filterSort

    /**
     * Starts with no tags, MUCH_ORDERS and a null third argument. selectTab(0) resets to exactly
     * this value when the ranking cards are empty.
     */
    var rankingRequest: Ranking.RQ = Ranking.RQ(
        emptyList(), SortType.MUCH_ORDERS, null
    )

    /**
     * Only the sort is set here. requestLocationData fills in latitude and longitude, setSortType
     * changes the sort, and resets clear next.
     */
    var radiusHospitalRequest: RadiusHospital.RQ = RadiusHospital.RQ(
        sort = SortType.RECOMMEND
    )

    /**
     * selectTab(2) recreates this same value before a first theme load.
     */
    var themeRequest: Theme.RQ = Theme.RQ("EXPLORER", null)

    /**
     * Holds a tab id from 0 to 2. onClickTab only writes this value; selectTab also loads data and
     * reselects the tab cells.
     */
    val selectedTab = MutableLiveData(0)


    /**
     * Cell ids 0, 1 and 2 match the positions that selectTab and refreshTabIfNeeded switch on.
     * Only id 0 starts selected.
     */
    val tabs = ItemListController().apply {
        items.addAll(
            listOf(
                CommonTabCell(
                    id = 0,
                    select = true,
                    title = resourceManager.getString(R.string.near_hospital),
                    onClick = this@ExploreViewModel::onClickTab
                ),
                CommonTabCell(
                    id = 1,
                    select = false,
                    title = resourceManager.getString(R.string.recommend_hospital),
                    onClick = this@ExploreViewModel::onClickTab
                ),
                CommonTabCell(
                    id = 2,
                    select = false,
                    title = resourceManager.getString(R.string.exhibition),
                    onClick = this@ExploreViewModel::onClickTab
                )
            )
        )
    }

    /**
     * Starts true; together with permissionDenied it drives rankingScrollEvents.
     */
    val initialFlag = MutableLiveData(true)
    //위치권한
    val permissionDenied = MutableLiveData(false)
    // initialFlag, permissionDenied 중 하나가 바뀔 때마다 값을 다시 계산한다.
    val rankingScrollEvents = MediatorLiveData<Boolean>().apply {
        // One instance is created here and reused for every recomputation. Its result is cast to
        // Boolean, so it must return one.
        val onChanged = ExploreClickActions(this@ExploreViewModel, 4)
        arrayOf(initialFlag, permissionDenied).forEach { source ->
            addSource(source) {
                value = onChanged() as Boolean
            }
        }
    }
    /**
     * Only ever written with null, by clearPostBackStackEvent.
     */
    private val pendingEvents = ThrottledLiveData<Unit>()
    /**
     * The coroutine context for loadPagedItems.
     */
    val exceptionHandler2 =
        CrashReportHandler(CoroutineExceptionHandler.Key, 4)
    val rankingEvents = ThrottledLiveData<PermissionModel?>()
    /**
     * An alias of rankingEvents, not a separate stream: a value posted through either name is seen
     * through both.
     */
    val rankingEventsReadOnly: ThrottledLiveData<PermissionModel?> = rankingEvents

    /**
     * Passed to all three fragment cards. refresh(viewType) sets it to false before reloading.
     */
    val permissionState = MutableLiveData(false)

    /**
     * The three timestamps start at construction time, so the first isRefreshDue check measures
     * from ViewModel creation, not from a real request.
     */
    private var lastRankRequestTime: LocalDateTime = LocalDateTime.now()
    private var lastNearRequestTime: LocalDateTime = LocalDateTime.now()
    private var lastThemeRequestTime: LocalDateTime = LocalDateTime.now()

    /**
     * Filled by selectTab(0) with the category loader's cards, cleared first so a reload never
     * appends.
     */
    val rankingCards = ItemListController()
    val nearHospitals = MutableLiveData<Any>()
    val eventCount = MutableLiveData(0L)
    /**
     * Receives the category cells submitted by the category loader.
     */
    val rankingItems = DiffListManager(HashDiffItemCallback())
    /**
     * Also exposed as solutionTagCells, so both names refer to one manager.
     */
    val nearItems = DiffListManager(HashDiffItemCallback())
    private val themeCardList = arrayListOf<Any>()
    val themeEvents = MutableLiveData<Any>()
    private val themeHeaderTemplate =
        TextIconTemplate(0L, resourceManager.getString(R.string.exhibition_header), "", null)

    // Fragment 카드용 독립적인 DiffListManager
    val rankingCardItems = DiffListManager(HashDiffItemCallback())
    val nearCardEvents = MutableLiveData<Any>()
    /**
     * selectTab(1) treats an empty current list as "never loaded" and requests location data
     * instead of a timed reload.
     */
    val nearCardItems = DiffListManager(HashDiffItemCallback())
    val themeCardEvents = MutableLiveData<Any>()
    /**
     * selectTab(2) likewise decides between a first theme load and a timed reload based on whether
     * this list is empty.
     */
    val themeCardItems = DiffListManager(HashDiffItemCallback())

    // 탐색 탭 정렬 목록
    val sortOptions = MutableLiveData(getSortList(0L).first { it.isCheck })

    /**
     * Each key is reset to empty before most first-page fetches of its tab. selectTab(0) is the
     * exception: it resets rankingRequest but not rankingSortKey.
     */
    var rankingSortKey: String = ""
    var themeKey: String = ""
    var radiusKey: String = ""

    val filterState = MutableLiveData(true)
    private val locationCallback = ExploreRankingHandler(this, 0)
    /**
     * The ranking sort row. The category loader sets it to the first ranking sort, and setRankSort
     * replaces it. updateRankingSort falls back to MUCH_ORDERS while it is null.
     */
    val sortSelection = MutableLiveData<ListBottomSheetItem>()

    /**
     * Row ids are indexes into the location sort list, and only the row whose index equals
     * selectedId is checked. For example, selectedId 2 checks the third row, while 9 against a
     * four-entry list checks none.
     */
    private fun getSortList(selectedId: Long): List<ListBottomSheetItem> {
        return SortType.makeExplorerLocationSortList().mapIndexed { index, type ->
            val selectId = index.toLong()
            // 거리순은 설명 문구를 제목으로 쓴다.
            val nameResId = if (type == SortType.LATEST) {
                // A LATEST entry without a description gets title 0.
                type.descriptionResId ?: 0
            } else {
                type.stringResId
            }
            ListBottomSheetItem(
                id = selectId,
                title = nameResId,
                isCheck = (selectedId) == selectId,
                type = type
            )
        }.toList()
    }

    /**
     * Carries LOCATION_FILTER or LOCATION_SORT from the filter and sort taps of the location card.
     */
    val themeEventsChannel = ThrottledLiveData<LocationSheetType?>()
    /**
     * The same instance as themeEventsChannel, exposed under a second name.
     */
    val themeEventsReadOnly: ThrottledLiveData<LocationSheetType?> = themeEventsChannel

    /** True while the ranking list shows its first position (set by the ranking scroll handler). */
    val isRankingAtFirst = MutableStateFlow(true)

    /**
     * All three entries start from the same range constant.
     */
    val refreshFlow: MutableStateFlow<ExploreUiState> =
        MutableStateFlow(
            ExploreUiState(
                Constants.EXPLORER_REFRESH_RANGE,
                Constants.EXPLORER_REFRESH_RANGE,
                Constants.EXPLORER_REFRESH_RANGE
            )
        )

    /**
     * refreshCurrentCard calls refresh on whatever card this holds; while it is empty, nothing
     * happens.
     */
    val cardState = MutableLiveData<RefreshableCard>()
    /**
     * Page order is ranking, location, theme. nearCards returns this same controller, and
     * clearScrollPositions picks cards out of it by type.
     */
    val cardLists = ItemListController().apply {
        items.add(
            RankingFragmentCard(
                rankingCards,
                rankingCardItems,
                this@ExploreViewModel,
                permissionState,
                ExploreCardHandler(this@ExploreViewModel, 0)
            )
        )
        // The lambda builds a new ExploreClickActions each time it is called, unlike
        // rankingScrollEvents, which reuses one instance.
        items.add(
            LocationFragmentCard(
                nearCardItems,
                nearCardEvents,
                this@ExploreViewModel,
                rankingScrollEvents,
                { ExploreClickActions(this@ExploreViewModel, 1)() },
                permissionState,
                ExploreCardHandler(this@ExploreViewModel, 1),
                ExploreCardHandler(this@ExploreViewModel, 2),
                this@ExploreViewModel::onClickLocation,
                this@ExploreViewModel::onClickFilter,
                this@ExploreViewModel::onClickSort
            )
        )
        items.add(
            ThemeFragmentCard(
                themeCardItems,
                this@ExploreViewModel,
                permissionState,
                ExploreCardHandler(this@ExploreViewModel, 3)
            )
        )
    }

    /**
     * The coroutine context of the three reload functions.
     */
    val loadDispatcher =
        CrashReportHandler(CoroutineExceptionHandler.Key, 5)

    /** Context of the card impression tracking and refreshes: a failure only leaves a Crashlytics breadcrumb. */
    val themeLoader = CrashReportHandler(CoroutineExceptionHandler.Key, 8)

    /** The context the card impression trackers launch on (same handler as [themeLoader]). */
    val impressionContext get() = themeLoader

    private val scopedExceptionHandler =
        ScopedExceptionHandler(CoroutineExceptionHandler.Key, this, 2)

    /** DiffListManager를 통해 페이징 처리 */
    fun loadPagedItems(
        range: IntRange,
        manager: DiffListManager,
        requestApi: (Int) -> Unit,
        mapFunction: (Int) -> Unit
    ) {
        // Tied to viewModelScope, so paging work stops when the ViewModel is cleared.
        // exceptionHandler2 is added to the launch context.
        viewModelScope.launch(exceptionHandler2) {
            manager.prepareNextPage(range, requestApi, mapFunction)
        }
    }

    /** 새로고침 허용 여부 판단 */
    fun isRefreshDue(lastRequestTime: LocalDateTime): Boolean {
        // The interval is read from the app config on every call, so a changed config applies to
        // the next check.
        return Constants.ApiRefreshSeconds.isOverRefreshTime(
            lastRequestTime,
            appState.appConfig.refreshExplorerIntervalInSeconds
        )
    }

    /** 주변 병원 목록 요청 */
    fun fetchRadiusHospitals(isMore: Boolean) {
        // Each call starts its own coroutine, and an earlier fetch still in flight is not
        // cancelled.
        viewModelScope.launch {
            loadHospitals(isMore)
        }
    }

    /** 랭킹 요청 */
    fun fetchRankingList(isMore: Boolean) {
        viewModelScope.launch {
            loadRanking(isMore)
        }
    }

    /** 테마 리스트 요청 */
    fun fetchThemeList(isMore: Boolean) {
        viewModelScope.launch {
            // A new loader is built for every request, carrying isMore.
            ThemeListLoader(this@ExploreViewModel, isMore).load()
        }
    }

    /**
     * Returns an empty list for any outcome other than a parsed "SUCCESS" reply, so callers never
     * see an exception from the response handling.
     */
    suspend fun fetchRecommendEvents(hospitalId: Long): List<EventXLargeHorizontalCell> {
        val response =
            exploreRecommendEventByHospitalUseCase.repository.recommendEventByHospital(hospitalId)
        // 실패 응답은 에러 본문을 같은 모델로 파싱한다.
        val result = try {
            // Only status 200 reads the body. Any other code, including other 2xx codes, goes to
            // the error-body path, where a missing error body yields null.
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, Home.RecommendsEvent::class.java)
                }
            }
        } catch (e: Exception) {
            // A malformed error body or a failed read ends here as null, which gives the empty
            // list below.
            null
        }

        return if (result != null && result.code == "SUCCESS") {
            // Mapping receives the currently scrapped event ids from appState alongside the
            // payload.
            DataModelMapper.convertEventItem(result.payload, appState.scrapEventIds).map { model ->
                EventXLargeHorizontalCell(
                    model,
                    ExploreCardHandler(this, 12),
                    hasAccessToken = userState.hasAccessToken,
                    attributionKeys = null,
                    onClickScrap = { ScrapEventClickHandler(this, model, 2)() }
                )
            }
        } else {
            emptyList()
        }
    }

    suspend fun fetchRankingEvents(rankingId: Long): List<EventXLargeHorizontalCell> {
        // The request wraps rankingId in RankingEvent.RQ. The error body is parsed as
        // RankingEvent.RS, not as the recommend-event model used by the other two fetches.
        val response = (rankingEventUseCase.repository as ExploreRepositoryImpl).getRankingEvents(RankingEvent.RQ(rankingId))
        val result = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, RankingEvent.RS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }

        return if (result != null && result.code == "SUCCESS") {
            DataModelMapper.convertEventItem(result.payload, appState.scrapEventIds).map { model ->
                EventXLargeHorizontalCell(
                    model,
                    ExploreCardHandler(this, 7),
                    hasAccessToken = userState.hasAccessToken,
                    attributionKeys = null,
                    onClickScrap = { ScrapEventClickHandler(this, model, 0)() }
                )
            }
        } else {
            emptyList()
        }
    }

    suspend fun fetchThemeEvents(themeId: Long): List<EventMediumVerticalCellWithBorderCell> {
        // Uses the same status and error-body handling as fetchRecommendEvents, but builds medium
        // vertical cells instead of extra-large horizontal ones.
        val response = (themeEventUseCase.repository as ExploreRepositoryImpl).getEventDetail(themeId)
        val result = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, Home.RecommendsEvent::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }

        return if (result != null && result.code == "SUCCESS") {
            DataModelMapper.convertEventItem(result.payload, appState.scrapEventIds).map { model ->
                EventMediumVerticalCellWithBorderCell(
                    model,
                    ExploreCardHandler(this, 11),
                    hasAccessToken = userState.hasAccessToken,
                    attributionKeys = null,
                    onClickScrap = { ScrapEventClickHandler(this, model, 1)() }
                )
            }
        } else {
            emptyList()
        }
    }

    /**
     * Sends the impression with trackingTagTyped set to false.
     */
    fun sendAttribution(key: AttributionKeys, property: ImpressionProperty) {
        logAttributionEvent(
            attributionKey = key,
            commonEventProperty = property,
            trackingTagTyped = false
        )
    }

    /**
     * Logs the click first, then posts navigation to the web view. A hospital without a hospital
     * object opens the detail URL for id -1.
     */
    fun openHospitalDetail(hospitalContent: HospitalContent) {
        logAttributionEvent(
            attributionKey = AttributionKeys.EXPLORER_NearMeHospitalClick,
            commonEventProperty = hospitalContent.commonEventProperty,
            exceptBrazeEventProperty = hospitalContent.exceptBrazeEventProperty
        )
        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        val bundle = BundleFactory.create(
            "extra_url" to webFrontUrl.hospitalDetail(hospitalContent.hospital?.id ?: -1L)
        )
        EventBus.post(MoveAction(R.id.action_to_web_view, bundle))
    }

    fun onTextIconClick(data: TextIconTemplate) {
        viewModelScope.launch {
            // Id 0 clears the tag filter (an empty list); any other id filters by that id alone,
            // e.g. 12 gives [12].
            updateRankingSort(if (data.id == 0L) emptyList() else listOf(data.id))
        }
    }

    /**
     * Logs the tap with the cell's title. Only selectedTab changes here; data loading is left to
     * selectTab.
     */
    fun onClickTab(position: Int, cell: CommonTabCell) {
        logAttributionEvent(
            attributionKey = AttributionKeys.EXPLORER_UpperMenuBarClick,
            commonEventProperty = ExplorerProperty(cell.title)
        )
        selectedTab.value = cell.id
    }

    private fun onClickLocation() {
        requestLocationData()
    }

    private fun onClickFilter() {
        // Posting the filter type asks the observer to open the location filter sheet.
        themeEventsChannel.value = LocationSheetType.LOCATION_FILTER
    }

    private fun onClickSort() {
        themeEventsChannel.value = LocationSheetType.LOCATION_SORT
    }

    /**
     * Every card of every type is cleared, so reloading one tab resets the scroll positions of all
     * three pages.
     */
    fun clearScrollPositions() {
        cardLists.items.filterIsInstance<RankingFragmentCard>().forEach {
            it.clearScrollPosition()
        }
        cardLists.items.filterIsInstance<LocationFragmentCard>().forEach {
            it.clearScrollPosition()
        }
        cardLists.items.filterIsInstance<ThemeFragmentCard>().forEach {
            it.clearScrollPosition()
        }
    }

    /** 현재 카드 새로고침 트리거 */
    fun refreshCurrentCard() {
        // Does nothing while cardState holds no card.
        cardState.value?.refresh()
    }

    /** 위치 모델 기반 데이터 갱신 */
    fun requestLocationData() {
        // Does nothing when no location is held: no geocoding and no radius fetch.
        location.value?.let { locationModel ->
            Logger.d(
                "${locationModel.latitude}, ${locationModel.longitude}, ${locationModel.enablePermission}"
            )
            // 위치 기반 주소 조회
            viewModelScope.launch {
                // A null geocoding result leaves nearHospitals unchanged.
                reverseGeocodeUseCase(locationModel)?.let { nearHospitals.value = it }
            }
            // 위치 기반 주변 목록 갱신
            val latitude = locationModel.latitude
            // Coordinates are captured before launching, so the coroutine uses the location that
            // was current when this was called.
            val longitude = locationModel.longitude
            viewModelScope.launch {
                // When a radius search is not allowed for these coordinates, the request and the
                // list stay as they were.
                if (radiusSearchableUseCase(latitude, longitude)) {
                    // Only latitude and longitude are replaced; the sort and next keep their
                    // current values.
                    radiusHospitalRequest =
                        radiusHospitalRequest.copy(latitude = latitude, longitude = longitude)
                    radiusKey = ""
                    fetchRadiusHospitals(false)
                }
            }
        }
    }

    /**
     * Restarts the nearby list from the first page, keeping the current location and sort.
     */
    fun resetRadiusSearch() {
        radiusHospitalRequest = radiusHospitalRequest.copy(next = null)
        radiusKey = ""
        fetchRadiusHospitals(false)
    }

    /**
     * Replaces the tags and the sort and clears the third field. With no sort row chosen, the sort
     * is MUCH_ORDERS, e.g. tags [4] become RQ([4], MUCH_ORDERS, null).
     */
    fun updateRankingSort(sortSelectionList: List<Long>) {
        rankingRequest = rankingRequest.copy(
            sortSelectionList,
            sortSelection.value?.type ?: SortType.MUCH_ORDERS,
            null
        )
        rankingSortKey = ""
        fetchRankingList(false)
    }

    fun openEventDetail(model: EventContentModel) {
        val eventId = model.eventId
        val queryParams = model.eventQueryParams()
        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        // When the model has no query params, the second bundle entry is null.
        val bundle = BundleFactory.create(
            "extra_url" to webFrontUrl.eventDetailMobile(eventId),
            "extra_query_params" to queryParams?.let { QueryParamsBuilder.toBundle(it) }
        )
        EventBus.post(MoveAction(R.id.action_to_web_view, bundle))
    }

    /** 탭 재진입 시 갱신 주기가 지났으면 다시 요청 */
    fun refreshTabIfNeeded(position: Int) {
        // Positions other than 0 to 2 are ignored. A due tab goes through selectTab, which checks
        // again and also reselects the tab cells.
        when (position) {
            0 -> if (isRefreshDue(lastRankRequestTime)) {
                selectTab(0)
            }
            1 -> if (isRefreshDue(lastNearRequestTime)) {
                selectTab(1)
            }
            2 -> if (isRefreshDue(lastThemeRequestTime)) {
                selectTab(2)
            }
        }
    }

    fun requestEventCount(position: Int) {
        viewModelScope.launch {
            // The count is fetched for the given position and replaces the previous value when the
            // call returns.
            eventCount.value = eventCountUseCase(position)
        }
    }

    fun refresh(viewType: ExplorerType) {
        // Cleared before the reload starts. Types other than the three tabs only clear the flag.
        permissionState.value = false
        when (viewType) {
            ExplorerType.RANKING -> reloadRanking(true)
            ExplorerType.NEAR -> reloadNear(true)
            ExplorerType.THEME -> reloadTheme(true)
            else -> {}
        }
    }

    /**
     * Unlike refresh(viewType), this leaves permissionState alone. Each reload clears all scroll
     * positions again.
     */
    fun refreshAll() {
        reloadRanking(true)
        reloadNear(true)
        reloadTheme(true)
    }

    /**
     * Runs in loadDispatcher. The time is recorded before the fetch, so the refresh interval
     * counts from the attempt even if the request fails.
     */
    private fun reloadRanking(scrollToTop: Boolean) {
        viewModelScope.launch(loadDispatcher) {
            if (scrollToTop) clearScrollPositions()
            markRequestTime(ExplorerType.RANKING)
            rankingSortKey = ""
            fetchRankingList(false)
        }
    }

    private fun reloadNear(scrollToTop: Boolean) {
        viewModelScope.launch(loadDispatcher) {
            if (scrollToTop) clearScrollPositions()
            markRequestTime(ExplorerType.NEAR)
            radiusKey = ""
            fetchRadiusHospitals(false)
        }
    }

    private fun reloadTheme(scrollToTop: Boolean) {
        viewModelScope.launch(loadDispatcher) {
            if (scrollToTop) clearScrollPositions()
            markRequestTime(ExplorerType.THEME)
            themeKey = ""
            fetchThemeList(false)
        }
    }

    fun toggleEventScrap(model: EventContentModel) {
        // Without an access token, the user is sent to login and no scrap change is made.
        if (!userState.hasAccessToken) {
            moveToLogin()
            return
        }
        // The target state is the opposite of the current one, read before the coroutine starts.
        val isScrap = !model.isScrapState.value
        viewModelScope.launch {
            eventItemScrapUseCase(model, isScrap)
        }
    }

    /**
     * Types other than the three tabs leave every timestamp as it was.
     */
    fun markRequestTime(type: ExplorerType) {
        when (type) {
            ExplorerType.RANKING -> lastRankRequestTime = LocalDateTime.now()
            ExplorerType.NEAR -> lastNearRequestTime = LocalDateTime.now()
            ExplorerType.THEME -> lastThemeRequestTime = LocalDateTime.now()
            else -> {}
        }
    }

    fun updateRadiusFilter(radius: Int?) {
        // Does nothing while no filter model is held. Only the filter text changes, e.g. radius 5
        // shows "5km", while null or 0 shows the all-distance label.
        filterSortState.value?.let { value ->
            filterSort.value = FilterSortModel().apply {
                set(
                    location = value.location,
                    img = value.image,
                    sort = value.sort,
                    filter = if (radius != null && radius != 0) {
                        "${radius}km"
                    } else {
                        resourceManager.getString(R.string.all_radius_distance)
                    },
                    filterImage = value.filterImage
                )
            }
        }
    }

    fun onLocationChanged(location: Location) {
        // A location delivered here is always marked as permission-enabled.
        val model = LocationModel(location.latitude, location.longitude, true)
        // Saved before it is published, so the session holds it even if the requests below fail.
        pref.saveLocation(model)
        this.location.value = model
        requestLocationData()
    }

    fun selectTab(position: Int) {
        when (position) {
            // The first ranking load resets the request, loads the category cards, records the
            // time and fetches. The category loader also calls handleCategoryClick, which launches
            // its own ranking re-sort.
            0 -> if (rankingCards.items.isEmpty()) {
                rankingRequest = Ranking.RQ(emptyList(), SortType.MUCH_ORDERS, null)
                viewModelScope.launch {
                    rankingCards.items.clear()
                    rankingCards.items.addAll(rankingCategoryUseCase())
                    rankingCards.refresh()
                    markRequestTime(ExplorerType.RANKING)
                    fetchRankingList(false)
                }
            } else if (isRefreshDue(lastRankRequestTime)) {
                reloadRanking(false)
            }
            1 -> {
                // Denied when no location is held or its permission flag is not true.
                permissionDenied.value = location.value?.enablePermission != true
                if (nearCardItems.currentList().isEmpty()) {
                    // A first visit to the nearby tab goes through requestLocationData, which
                    // fetches only when a location exists and a radius search is allowed.
                    requestLocationData()
                } else if (isRefreshDue(lastNearRequestTime)) {
                    reloadNear(false)
                }
            }
            2 -> if (themeCardItems.currentList().isEmpty()) {
                // The time is recorded before the first theme fetch, exactly as the reload path
                // does.
                markRequestTime(ExplorerType.THEME)
                themeRequest = Theme.RQ("EXPLORER", null)
                themeKey = ""
                fetchThemeList(false)
            } else if (isRefreshDue(lastThemeRequestTime)) {
                reloadTheme(false)
            }
        }
        // Set even for a position outside 0 to 2, in which case no tab cell stays selected.
        selectedTab.value = position
        // 선택된 탭만 isSelect가 true가 되도록 셀을 다시 만든다.
        val updatedTabs = tabs.items.map { item ->
            val cell = item as CommonTabCell
            cell.copy(select = cell.id == position)
        }
        // The controller's list object is kept and refilled, and refresh is called afterwards.
        tabs.items.clear()
        tabs.items.addAll(updatedTabs)
        tabs.refresh()
    }


    /** Pages of the explore pager (ranking, near, theme cards). */
    val nearCards: ItemListController get() = cardLists

    /** Refreshes the card shown when the screen's views are set up again. */
    fun refreshExploreData() = refreshCurrentCard()

    /**
     * Same as selectTab: it loads the tab if it is empty or due, and reselects the tab cells.
     */
    fun onTabSelected(position: Int) = selectTab(position)

    /** Requests the event count for the selected tab. */
    fun trackExploreTab() = requestEventCount(selectedTab.value ?: 0)

    /** Drops a pending event so it is not delivered to the next view. */
    fun clearPostBackStackEvent() {
        // Clears the held value so a late observer gets null instead of the earlier event.
        pendingEvents.value = null
    }

    /** The pager position when the screen starts again: reloads that tab if its refresh is due. */
    fun setRequestedTabPosition(position: Int) = refreshTabIfNeeded(position)

    /** Login state of the current user, read when event cells are built. */
    private val userState get() = createLoginRequiredState()

    private fun moveToLogin() = showLoginRequired()

    /** Scrap button of an explore event cell (after [ScrapEventClickHandler] logged the click). */
    fun onScrapClick(model: EventContentModel) = toggleEventScrap(model)

    /** Distance filter tags of the near tab, filled by loadDistances from the server's distances. */
    val distanceTags = MutableLiveData<List<FilterTagCell>>()

    /** Rows of the near-tab sort sheet; the row whose id equals selectedId is checked. */
    fun makeSortItems(selectedId: Long): List<ListBottomSheetItem> = getSortList(selectedId)

    /** A row picked in the near-tab sort sheet: it becomes the current sort and the list reloads. */
    fun setSortType(id: Long) {
        // Ids outside the sort list match no row and return without changing anything, e.g. id 1
        // selects the second location sort.
        val item = getSortList(id).firstOrNull { it.id == id } ?: return
        sortOptions.value = item
        // Only the sort label is replaced, with the chosen row's title; location, filter text and
        // images are carried over.
        filterSortState.value?.let { value ->
            filterSort.value = FilterSortModel().apply {
                set(
                    location = value.location,
                    img = value.image,
                    sort = resourceManager.getString(item.title),
                    filter = value.filter,
                    filterImage = value.filterImage
                )
            }
        }
        // Clearing next restarts the list from the first page under the new sort.
        radiusHospitalRequest = radiusHospitalRequest.copy(sort = item.type, next = null)
        radiusKey = ""
        fetchRadiusHospitals(false)
    }

    /** A sort picked in the ranking sort sheet: kept as sortSelection, and the ranking reloads. */
    fun setRankSort(type: SortType) {
        // A type missing from the ranking sort list gets id -1.
        val index = SortType.makeExplorerRankingSortList().indexOf(type)
        sortSelection.value = ListBottomSheetItem(
            id = index.toLong(),
            title = type.stringResId,
            isCheck = true,
            type = type
        )
        // The current tags are kept; only the sort changes before the ranking reloads.
        updateRankingSort(rankingRequest.solutionTag)
    }

    /**
     * Tags of the benefit-category sheet (ExploreAction.COUPON_SELECT): the sheet opens only while
     * this holds a list. No evidence in the tree of where the list comes from; nothing fills it yet.
     */
    val filterItems = MutableLiveData<ArrayList<FilterTagCell>>()

    /** The tags last picked in the benefit-category sheet; none picked means ended events show. */
    val isHiddenEnd = MutableLiveData(false)

    /** Tags picked in the benefit-category sheet: kept as the checked tags, and the flag follows them. */
    fun setIsHiddenEnd(tags: List<*>) {
        // With no tag list held, only isHiddenEnd changes. A tag counts as checked when it equals
        // an element of the picked list.
        filterItems.value?.let { items ->
            filterItems.value = ArrayList(items.map { it.copy(checked = it in tags) })
        }
        // True whenever at least one tag is picked.
        isHiddenEnd.value = tags.isNotEmpty()
    }

    /** Context the first-page follow-up work runs on (the card impression context). */
    val launchContext get() = impressionContext

    /** A replaced ranking list: the impressions of its visible events are logged (ExploreCardHandler kind 5). */
    fun onRankingCardsLoaded(cards: List<RankContentCard>) = ExploreCardHandler(this, 5).invoke(cards)

    /** A replaced near list: the impressions of its visible events are logged (ExploreCardHandler kind 8). */
    fun onNearCardsLoaded(cards: List<LocationCard>) = ExploreCardHandler(this, 8).invoke(cards)

    /**
     * A ranking category tap: like a category chip ([onTextIconClick]), it selects only the
     * tapped category's trouble for the ranking.
     */
    fun handleCategoryClick(template: jalvitro.mobile.domain.model.template.ExplorerSearchCategoryTemplate) {
        viewModelScope.launch {
            // Sorts the ranking by the category's trouble id alone.
            updateRankingSort(listOf(template.trouble.id))
        }
    }

    /** A location delivered by the explore screen; a null lookup result changes nothing. */
    fun syncLocation(location: Location?) {
        // A null location is ignored.
        location?.let { onLocationChanged(it) }
    }

    /**
     * The ranking tab's category cards (refresh, tab 0; RankingCategoryLoader builds the same list
     * with tag chips): the server's categories go to [rankingItems] as category cells, the one holding
     * [solutionTagId] (or the first) is selected, and the first sort entry is checked. A non-SUCCESS or
     * unreadable reply gives no cards. No evidence beyond refresh of more cards: only the category row.
     */
    private suspend operator fun RankingCategoryUseCase.invoke(): List<Any> {
        // Requests the categories from the banner endpoint and handles the response the same way
        // as the event fetches.
        val response = (repository as ExploreRepositoryImpl).getExploreBanners()
        val rs = try {
            if (response.code() == 200) response.body()
            else response.errorBody()?.string()?.let { Gson().fromJson(it, jalvitro.mobile.domain.model.network.explore.RankingCategory.RS::class.java) }
        } catch (_: Exception) {
            null
        }
        // On failure, no cards come back and sortSelection is left unchanged.
        if (rs == null || rs.code != "SUCCESS") return emptyList()
        // Resets the ranking sort to its first entry on every successful load. first() throws if
        // that list is empty.
        sortSelection.value = SortType.makeExplorerRankingSortList().mapIndexed { index, sortType ->
            ListBottomSheetItem(id = index.toLong(), title = sortType.stringResId, isCheck = index == 0, type = sortType)
        }.first()
        val categories = rs.payload.categories
        // No categories means no cards, even though the sort was already reset.
        if (categories.isEmpty()) return emptyList()
        // A stored tag id picks the first category containing it, or the first category otherwise.
        // For example, tag 7 found only in the second category selects the second category.
        val selectedCategory =
            if (solutionTagId != -1L) categories.firstOrNull { category -> category.solutionTags.any { it.id == solutionTagId } } ?: categories.first()
            else categories.first()
        // Launches the ranking re-sort for the chosen category before the cells are submitted.
        handleCategoryClick(selectedCategory)
        // Every category becomes a cell that calls handleCategoryClick on tap and reads
        // nearHospitals.
        rankingItems.submitList(categories.map { jalvitro.mobile.ui.component.explore.RankingCategoryCell(it, ::handleCategoryClick, nearHospitals) })
        // The single card returned wraps the rankingItems manager filled above.
        return listOf(jalvitro.mobile.ui.component.common.DefaultHorizontalCard<binding.BindableItem>(submittable = rankingItems, padding = jalvitro.mobile.domain.model.enums.CardPadding.Padding8))
    }

    // Solution-tag selection of the ranking tab's category chips (ExplorerCategoryClickJob,
    // ExplorerTagSelectJob, RankingCategoryLoader).

    /** The tag ids of the last clicked category; the "all" tag (id 0) sorts by all of them. */
    @JvmField
    val selectedSolutionTagIds = ArrayList<Long>()

    /** The id of the selected solution tag chip (0 = the "all" tag); every tag cell compares its tag to it. */
    @JvmField
    val selectedSolutionTagId = MutableLiveData<Long>()

    /** The selected solution tag chip. */
    @JvmField
    val selectedSolutionTag = MutableLiveData<TextIconTemplate>()

    /** The trouble id of the selected category. */
    @JvmField
    val selectedTroubleId = MutableLiveData<Long>()

    /** The solution tag chips of the selected category (the near-items row RankingCategoryLoader fills). */
    @JvmField
    val solutionTagCells: DiffListManager = nearItems

    /** The selected-id state the tag cells read. */
    val solutionTagLive get() = selectedSolutionTagId

    /** A tag id waiting to be preselected once (-1 = none): the saved-state [solutionTagId]. */
    var pendingSolutionTagId: Long
        get() = solutionTagId
        set(value) { solutionTagId = value }

    /** The "all" chip placed ahead of a category's own tags (id 0). */
    val allSolutionTag: TextIconTemplate by lazy {
        TextIconTemplate(0L, resourceManager.getString(2132017521), "", null)
    }

    /** A category chip tap: [ExplorerCategoryClickJob] logs it and rebuilds the tag chips. */
    fun onClickCategory(category: jalvitro.mobile.domain.model.template.ExplorerSearchCategoryTemplate) {
        // The click job receives this ViewModel and the category and runs in viewModelScope.
        viewModelScope.launch { explorerCategoryClickJob(this@ExploreViewModel, category) }
    }

    /** A solution tag chip tap: [ExplorerTagSelectJob] selects it, logs it and re-sorts the ranking. */
    @Suppress("UNCHECKED_CAST")
    fun onClickSolutionTag(tag: TextIconTemplate) {
        // The job object is cast to the block type that launch expects, so it must implement that
        // function type.
        viewModelScope.launch(block = ExplorerTagSelectJob(this, tag, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    companion object {
        /**
         * Re-sorts the ranking by the chosen tag (ExplorerCategoryClickJob): the "all" tag (id 0) by every tag
         * of the category, another tag by itself, as ExplorerTagSelectJob does.
         */
        @JvmStatic
        fun applySelectedTag(viewModel: ExploreViewModel, tag: TextIconTemplate) {
            // The "all" tag copies every tag of the category, e.g. [3, 5] become [3, 5], while tag
            // 9 gives [9]. The copy keeps later changes to selectedSolutionTagIds out of the
            // request.
            viewModel.updateRankingSort(if (tag.id == 0L) viewModel.selectedSolutionTagIds.toList() else listOf(tag.id))
        }
    }
}

/** The cards currently submitted to a card list, as the impression trackers iterate them. */
internal val DiffListManager.value: List<Any> get() = currentList()

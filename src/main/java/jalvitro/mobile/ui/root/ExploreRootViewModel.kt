/*
 * Backs the explore screen's three tabs (ranking, nearby hospitals, theme) by holding the request
 * objects, query strings, adapters and LiveData that the three fragment cards bind to. Tab clicks
 * and selectTab decide for each tab whether to do a first load or a timed refresh, and
 * pull-to-refresh goes through refreshByViewType. All of these paths end in loadRankingList,
 * loadRadiusHospitals or loadThemePage, which hand the current request to a use case in
 * viewModelScope. A received location is saved, published in currentLocation and then
 * reverse-geocoded before the radius data reloads. Companion helpers fetch event lists per
 * ranking, theme or hospital and wrap them as cells whose callbacks route back into onScrapEvent
 * and openEventDetail.
 */
package jalvitro.mobile.ui.root

import app.diff.DiffListAdapter
import adapter.SimpleListAdapter
import android.location.Location
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import appstate.AppState
import appstate.PreferenceStore
import cell.EventItemCell
import cell.ThemeEventItemCell
import com.google.gson.Gson
import converter.BundleConverter
import event.SingleLiveEvent
import explore.ExploreRefreshState
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ExplorerProperty
import jalvitro.mobile.domain.attribution.ImpressionProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ExplorerType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.explore.EventContentModel
import jalvitro.mobile.domain.model.explore.RadiusHospital
import jalvitro.mobile.domain.model.explore.Ranking
import jalvitro.mobile.domain.model.explore.RankingEvent
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.theme.Theme
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.FilterSortModel
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.CommonTabCell
import jalvitro.mobile.ui.component.explore.LocationFragmentCard
import jalvitro.mobile.ui.component.explore.RankingFragmentCard
import jalvitro.mobile.ui.component.explore.ThemeFragmentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import java.net.HttpURLConnection
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation.NavigationController
import navigation.NavigationRequest
import resource.ResourceManager
import scrap.HospitalScrapUseCase
import timber.log.Timber
import usecase.EventCountUseCase
import usecase.ExploreRecommendEventByHospitalUseCase
import usecase.RadiusHospitalMoreUseCase
import usecase.RadiusHospitalUseCase
import usecase.RadiusSearchableUseCase
import usecase.RankingCategoryUseCase
import usecase.RankingEventUseCase
import usecase.RankingMoreUseCase
import usecase.RankingUseCase
import usecase.ReverseGeocodeUseCase
import usecase.ReviewScrapUseCase
import usecase.ThemeEventUseCase
import usecase.ThemeMoreUseCase
import usecase.ThemesUseCase

/**
 * 탐색 탭 ViewModel
 */
class ExploreRootViewModel(
    val rankingCategoryUseCase: RankingCategoryUseCase,
    val rankingUseCase: RankingUseCase,
    val rankingMoreUseCase: RankingMoreUseCase,
    val rankingEventUseCase: RankingEventUseCase,
    val radiusSearchableUseCase: RadiusSearchableUseCase,
    val radiusHospitalUseCase: RadiusHospitalUseCase,
    val radiusHospitalMoreUseCase: RadiusHospitalMoreUseCase,
    val themesUseCase: ThemesUseCase,
    val themeMoreUseCase: ThemeMoreUseCase,
    val exploreRecommendEventByHospitalUseCase: ExploreRecommendEventByHospitalUseCase,
    val themeEventUseCase: ThemeEventUseCase,
    val pref: PreferenceStore,
    val reverseGeocodeUseCase: ReverseGeocodeUseCase,
    val appState: AppState,
    val hospitalScrapUseCase: HospitalScrapUseCase,
    val eventItemScrapUseCase: ReviewScrapUseCase,
    val eventCountUseCase: EventCountUseCase,
    val resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read from saved state once at construction; -1 stands in when the key is absent.
     */
    var solutionTagId: Long = savedStateHandle.get<Long>("solutionTagId") ?: -1L

    /**
     * Starts from the stored location; refreshLocation returns without loading anything while this
     * holds null.
     */
    val currentLocation = MutableLiveData(pref.getLocation())
    val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Initial labels for the location card header. updateRadiusFilter later copies location,
     * image, sort and filterImage from the current value and replaces only the filter text.
     */
    val _filterSortData = MutableLiveData(
        FilterSortModel().apply {
            set(
                location = resourceManager.getString(R.string.label_all),
                image = R.drawable.ic_arrow_drop_down_24_light,
                sort = resourceManager.getString(2132017566),
                filter = "",
                filterImage = R.drawable.ic_filter_24
            )
        }
    )
    val filterSortData: LiveData<FilterSortModel> = _filterSortData

    /**
     * Default ranking request: no categories, MUCH_ORDERS sort and a null third field.
     * updateRankingCategories and selectTab replace it, and loadRankingList sends whatever value
     * is stored here when it runs.
     */
    var rankingRequest = Ranking.RQ(emptyList(), SortType.MUCH_ORDERS, null)
    /**
     * Begins with RECOMMEND sort; resetRadius copies this request with radius cleared and keeps
     * the sort.
     */
    var radiusHospitalRequest = RadiusHospital.RQ(SortType.RECOMMEND)
    /**
     * selectTab rebuilds this same default before a first theme load.
     */
    var themeRequest = Theme.RQ("EXPLORER", null)

    /**
     * Holds the tab id (0, 1 or 2) of the visible tab. onRefreshListener uses it as an ordinal
     * into ExplorerType, so id 1 picks the enum's second constant.
     */
    val _selectedTabId = MutableLiveData(0)

    /**
     * Three tab cells with ids 0, 1 and 2, and only id 0 starts selected. Each click goes through
     * onClickTab, and selectTab rebuilds these cells so that only the cell whose id matches the
     * position stays selected.
     */
    val _explorerTabs = SimpleListAdapter().also { adapter ->
        adapter.items.addAll(
            listOf(
                CommonTabCell(0, true, resourceManager.getString(R.string.label_rank)) { _: Int, cell: CommonTabCell ->
                    onClickTab(this, cell)
                },
                CommonTabCell(
                    1,
                    false,
                    resourceManager.getString(R.string.label_location)
                ) { _: Int, cell: CommonTabCell ->
                    onClickTab(this, cell)
                },
                CommonTabCell(
                    2,
                    false,
                    resourceManager.getString(R.string.label_theme)
                ) { _: Int, cell: CommonTabCell ->
                    onClickTab(this, cell)
                }
            )
        )
    }

    /**
     * Starts true, so the location card content stays hidden until loading is marked finished.
     */
    val _loading = MutableLiveData(true)

    /**
     * Set by selectTab when tab 1 opens, from the permission flag of currentLocation.
     */
    val _permissionDenied = MutableLiveData(false)

    init {
        SingleLiveEvent<Unit>()
    }

    /**
     * Logs failures from the coroutines started by loadPagedItems so that they do not crash the
     * app.
     */
    val pagingExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    val _rankingSignal = SingleLiveEvent<Unit>()
    val rankingSignal: SingleLiveEvent<Unit> = _rankingSignal

    val _isRefreshing = MutableLiveData(false)

    /**
     * All three timestamps start at construction time, so the first expiry checks in selectTab
     * measure from when the view model was created.
     */
    var lastRankRequestTime: LocalDateTime = LocalDateTime.now()
    var lastNearRequestTime: LocalDateTime = LocalDateTime.now()
    var lastThemeRequestTime: LocalDateTime = LocalDateTime.now()

    val rankingItems = SimpleListAdapter()

    val _rankingEventList = MutableLiveData<List<Any>>()

    val selectedEventId = MutableLiveData(0L)

    val hospitalEventAdapter = DiffListAdapter(HashDiffItemCallback<Any>())
    val themeEventAdapter = DiffListAdapter(HashDiffItemCallback<Any>())
    val categoryItems = ArrayList<Any>()

    val _filterClick = MutableLiveData<Unit>()

    /**
     * Placeholder template with id 0 and the empty label.
     */
    val emptyTemplate = TextIconTemplate(0L, resourceManager.getString(R.string.label_empty), "", null)

    val rankingEventAdapter = DiffListAdapter(HashDiffItemCallback<Any>())

    val _searchableTemplates = MutableLiveData<List<TextIconTemplate>>()

    val nearHospitalAdapter = DiffListAdapter(HashDiffItemCallback<Any>())

    val _themeCategoryList = MutableLiveData<List<Any>>()

    val _themeItemsList = DiffListAdapter(HashDiffItemCallback<Any>())

    /**
     * Built with selectedId 0, so the first sort entry starts active; onClickSort emits this list.
     */
    val _locationSortItems = MutableLiveData(makeLocationSortItems(0L).toList())

    var rankingQuery: String = ""
    var themeQuery: String = ""
    var radiusQuery: String = ""

    val locationReady = MutableLiveData(true)

    /**
     * A null tab id falls back to 0. The lookup assumes that the ExplorerType ordinals line up
     * with the tab ids.
     */
    val onRefreshListener: () -> Unit = {
        refreshByViewType(ExplorerType.values()[_selectedTabId.value ?: 0])
    }

    val selectedSortItem = MutableLiveData<ListBottomSheetItem>()

    val _themeSignal = SingleLiveEvent<Unit>()
    val themeSignal: SingleLiveEvent<Unit> = _themeSignal

    /**
     * All three ranges start at the same constant.
     */
    val refreshRangeState = MutableStateFlow(
        ExploreRefreshState(
            Constants.EXPLORER_REFRESH_RANGE,
            Constants.EXPLORER_REFRESH_RANGE,
            Constants.EXPLORER_REFRESH_RANGE
        )
    )

    val _sortClick = MutableLiveData<List<ListBottomSheetItem>>()

    val fragmentCards: SimpleListAdapter

    /**
     * The location card's content visibility follows the loading and permission states.
     */
    init {
        // 위치 카드의 콘텐츠 노출 여부는 로딩/권한 상태를 따라간다
        val locationContentVisible = MediatorLiveData<Boolean>()
        // The same lambda is registered on both sources, and it recomputes from both current
        // values whenever either one changes.
        for (source in arrayOf<LiveData<*>>(_loading, _permissionDenied)) {
            locationContentVisible.addSource(source) {
                // The result is true only when both values are exactly false; a null value counts
                // as not ready.
                locationContentVisible.value = _loading.value == false && _permissionDenied.value == false
            }
        }

        // Cards are added at positions 0, 1 and 2, in the same order as the tab cells and the
        // selectTab positions.
        fragmentCards = SimpleListAdapter().apply {
            items.add(
                RankingFragmentCard(
                    rankingItems,
                    rankingEventAdapter,
                    this@ExploreRootViewModel,
                    _isRefreshing
                ) { model: EventContentModel -> openEventDetail(model) }
            )
            // The location card receives the visibility mediator plus callbacks for templates,
            // hospitals, events, and the location, filter and sort buttons, all routed back into
            // this view model.
            items.add(
                LocationFragmentCard(
                    nearHospitalAdapter,
                    _searchableTemplates,
                    this@ExploreRootViewModel,
                    locationContentVisible,
                    { template: TextIconTemplate -> onTextIconTemplateClick(this@ExploreRootViewModel, template) },
                    _isRefreshing,
                    { content: HospitalContent -> onNearMeHospitalClick(this@ExploreRootViewModel, content) },
                    { model: EventContentModel -> openEventDetail(model) },
                    this@ExploreRootViewModel::onClickLocation,
                    this@ExploreRootViewModel::onClickFilter,
                    this@ExploreRootViewModel::onClickSort
                )
            )
            items.add(
                ThemeFragmentCard(
                    _themeItemsList,
                    this@ExploreRootViewModel,
                    _isRefreshing
                ) { model: EventContentModel -> openEventDetail(model) }
            )
        }
    }

    /**
     * Logs failures from refresh coroutines; refreshByViewType and selectTab both launch with it.
     */
    val refreshExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * Clears the refreshing flag when a coroutine fails, and uses postValue so that it works from
     * any thread.
     */
    val exploreExceptionHandler = CoroutineExceptionHandler { _, _ ->
        _isRefreshing.postValue(false)
    }

    companion object {
        /**
         * Calls the repository directly. A 200 response uses the parsed body, and any other code
         * parses the error body with Gson as RankingEvent.RS. An exception while reading or
         * parsing becomes null, and a null response or a code other than SUCCESS yields an empty
         * list. The repository call itself sits outside the try, so failures there reach the
         * caller. Each cell captures the login state at build time and routes scrap and detail
         * actions back to this view model.
         */
        @JvmStatic
        suspend fun fetchRankingEvents(viewModel: ExploreRootViewModel, rankingId: Long): List<EventItemCell> {
            val response = viewModel.rankingEventUseCase.repository.getRankingEvent(RankingEvent.RQ(rankingId))

            val serverResponse = try {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        response.body()
                    } else {
                        response.errorBody()?.string()?.let {
                            Gson().fromJson<RankingEvent.RS>(
                                it,
                                RankingEvent.RS::class.java
                            )
                        }
                    }
                } catch (e: Exception) {
                    null
                }

            return serverResponse?.let { serverResponse ->
                if (serverResponse.code == "SUCCESS") {
                    DataModelMapper.convertEventItem(
                        serverResponse.payload,
                        viewModel.appState.scrapState
                    ).map { model ->
                        EventItemCell(
                            model,
                            { item: EventContentModel -> viewModel.onScrapEvent(item) },
                            viewModel.getAuthState().hasAccessToken,
                            null,
                            { viewModel.openEventDetail(model) }
                        )
                    }
                } else {
                    emptyList()
                }
            } ?: emptyList()
        }

        @JvmStatic
        suspend fun fetchRecommendEventsByTheme(viewModel: ExploreRootViewModel, themeId: Long): List<ThemeEventItemCell> {
            val response = viewModel.themeEventUseCase.repository.getThemeRecommendEvents(themeId)

            val serverResponse = try {
                    when (response.code()) {
                        HttpURLConnection.HTTP_OK -> response.body()

                        else -> {
                            response.errorBody()?.string()?.let {
                                Gson().fromJson(it, Home.RecommendsEvent::class.java)
                            }
                        }
                    }
                } catch (e: Exception) {
                    null
                }

            return if (serverResponse != null && serverResponse.code == "SUCCESS") {
                DataModelMapper.convertEventItem(
                    serverResponse.payload,
                    viewModel.appState.scrapState
                )
                    .map { model ->
                        ThemeEventItemCell(
                            model,
                            { item: EventContentModel -> viewModel.onScrapEvent(item) },
                            viewModel.getAuthState().hasAccessToken,
                            null,
                            { viewModel.openEventDetail(model) }
                        )
                    }
            } else {
                emptyList()
            }
        }

        @JvmStatic
        suspend fun loadRecommendEventsByHospital(viewModel: ExploreRootViewModel, hospitalId: Long): List<EventItemCell> {
            val response = viewModel.exploreRecommendEventByHospitalUseCase.repository.recommendEventByHospital(hospitalId)

            val serverResponse = try {
                    when (response.code()) {
                        HttpURLConnection.HTTP_OK -> response.body()
                        else -> {
                            response.errorBody()?.string()?.let { Gson().fromJson(it, Home.RecommendsEvent::class.java) }
                        }
                    }
                } catch (_: Exception) {
                    null
                }

            return if (serverResponse != null) {
                if (serverResponse.code == "SUCCESS") {
                    DataModelMapper.convertEventItem(
                        serverResponse.payload,
                        viewModel.appState.scrapState
                    ).map { model ->
                        EventItemCell(
                            model,
                            { item: EventContentModel -> viewModel.onScrapEvent(item) },
                            viewModel.getAuthState().hasAccessToken,
                            null,
                            { viewModel.openEventDetail(model) }
                        )
                    }
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }

        @JvmStatic
        fun trackAttributionEvent(
            viewModel: ExploreRootViewModel,
            keys: AttributionKeys,
            property: ImpressionProperty?
        ) {
            // Logs with no second property and false for the last flag.
            viewModel.logEvent(keys, property, null, false)
        }

        @JvmStatic
        fun onNearMeHospitalClick(viewModel: ExploreRootViewModel, content: HospitalContent) {
            // Logs the click with the hospital's properties before navigating.
            viewModel.logEvent(
                AttributionKeys.EXPLORER_NearMeHospitalClick,
                content.commonEventProperty,
                content.exceptBrazeEventProperty
            )

            val webFrontUrl = viewModel.webviewUrlConfiguration.webFrontUrl
            // Opens the web fragment on the hospital detail URL; a missing hospital or id passes
            // -1 as the id.
            NavigationController.channel.post(
                NavigationRequest(
                    R.id.navigation_web_frag,
                    bundleOf(
                        "extra_url" to webFrontUrl.hospitalDetail(content.hospital?.id ?: -1L)
                    )
                )
            )
        }

        @JvmStatic
        fun onTextIconTemplateClick(viewModel: ExploreRootViewModel, template: TextIconTemplate) {
            // loadRadiusHospitals starts its own coroutine, so this outer launch only sets the
            // query and then triggers a non-reload radius load.
            viewModel.viewModelScope.launch {
                viewModel.radiusQuery = template.title
                viewModel.loadRadiusHospitals(false)
            }
        }

        @JvmStatic
        fun onClickTab(viewModel: ExploreRootViewModel, cell: CommonTabCell) {
            // Logs with the tab title, then publishes the id; the visual selection is moved by
            // selectTab.
            viewModel.logEvent(AttributionKeys.EXPLORER_UpperMenuBarClick, ExplorerProperty(cell.title))
            viewModel._selectedTabId.value = cell.id
        }

        @JvmStatic
        fun makeLocationSortItems(selectedId: Long): List<ListBottomSheetItem> {
            // Item ids are list indices, and the item whose index equals selectedId is active. For
            // example, selectedId 1 activates the second entry. LATEST shows its description
            // resource, or 0 when that is null, and every other type shows its string resource.
            return SortType.makeExplorerLocationSortList().mapIndexed { index, type: SortType ->
                val target = index.toLong()
                ListBottomSheetItem(
                    target,
                    if (type == SortType.LATEST) type.descriptionResId ?: 0 else type.stringResId,
                    isActive = selectedId == target,
                    data = type
                )
            }.toMutableList()
        }
    }

    /**
     * Clears only the radius and the query text, then reloads without the reload flag.
     */
    fun resetRadius() {
        radiusHospitalRequest = radiusHospitalRequest.copy(
            radius = null,
        )
        radiusQuery = ""
        loadRadiusHospitals(false)
    }

    /**
     * Keeps the sort chosen in the bottom sheet, falling back to MUCH_ORDERS, and resets the third
     * request field to null. The query is cleared before the load so that it starts from the new
     * categories.
     */
    fun updateRankingCategories(categories: List<Int>?) {
        rankingRequest = rankingRequest.copy(
            categories,
            selectedSortItem.value?.data ?: SortType.MUCH_ORDERS,
            null
        )
        rankingQuery = ""
        loadRankingList(false)
    }

    /**
     * Chooses between the next-page and more callbacks by comparing the visible range with the
     * adapter size.
     */
    fun loadPagedItems(
        request: IntRange,
        listAdapter: DiffListAdapter<*>,
        reqNext: (Int) -> Unit,
        reqMore: (Int) -> Unit
    ) {
        viewModelScope.launch(pagingExceptionHandler) {
            // If the range ends at the last loaded index, reqNext gets that index; otherwise
            // reqMore gets the range start. For example, with 20 items, 10..19 calls reqNext(19)
            // and 5..14 calls reqMore(5). With an empty adapter the last index is -1, so only a
            // range ending at -1 asks for the next page.
            if (request.last == listAdapter.getItems().size - 1) {
                reqNext(request.last)
            } else {
                reqMore(request.first)
            }
        }
    }

    fun isRefreshExpired(time: LocalDateTime): Boolean =
        Constants.ApiRefreshSeconds.isOverRefreshTime(time, appState.config.refreshExplorerIntervalInSeconds)

    /**
     * Fire-and-forget: the caller is not suspended, and isReLoading is passed through unchanged to
     * the use case.
     */
    fun loadRadiusHospitals(isReLoading: Boolean) {
        viewModelScope.launch {
            radiusHospitalUseCase(radiusHospitalRequest, isReLoading)
        }
    }

    fun loadRankingList(isReLoading: Boolean) {
        viewModelScope.launch {
            rankingUseCase(rankingRequest, isReLoading)
        }
    }

    fun loadThemePage(isReload: Boolean) {
        viewModelScope.launch {
            themesUseCase(themeRequest, isReload)
        }
    }

    /**
     * The event detail URL is always set, and the query params entry is null when the model has
     * none.
     */
    fun openEventDetail(content: EventContentModel) {
        val eventId = content.eventId
        val queryParams = content.eventQueryParams()
        val webFrontUrl = webviewUrlConfiguration.webFrontUrl
        NavigationController.channel.post(
            NavigationRequest(
                R.id.navigation_web_frag,
                bundleOf(
                    "extra_url" to webFrontUrl.eventDetailMobile(eventId),
                    "extra_query_params" to queryParams?.let { BundleConverter.toBundle(it) }
                )
            )
        )
    }

    /**
     * Clears the refreshing flag before launching, then stamps the tab's request time and reloads
     * with the reload flag. Types other than the three tabs do nothing.
     */
    fun refreshByViewType(viewType: ExplorerType) {
        _isRefreshing.value = false
        when (viewType) {
            ExplorerType.RANKING -> {
                viewModelScope.launch(refreshExceptionHandler) {
                    updateLastRequestTime(ExplorerType.RANKING)
                    loadRankingList(true)
                }
            }

            ExplorerType.NEAR -> {
                viewModelScope.launch(refreshExceptionHandler) {
                    updateLastRequestTime(ExplorerType.NEAR)
                    loadRadiusHospitals(true)
                }
            }

            ExplorerType.THEME -> {
                viewModelScope.launch(refreshExceptionHandler) {
                    updateLastRequestTime(ExplorerType.THEME)
                    loadThemePage(true)
                }
            }

            else -> {

            }
        }
    }

    fun onScrapEvent(eventContentModel: EventContentModel) {
        // Users without an access token are sent to login and no scrap request is made.
        if (!getAuthState().hasAccessToken) {
            BaseViewModel.requestLogin()
            return
        }
        // The new state is the inverse of the current scrap value, read before the request is
        // launched.
        val newState = !eventContentModel.isScrapState.value
        viewModelScope.launch {
            eventItemScrapUseCase(eventContentModel, newState)
        }
    }

    /**
     * Only the three tab types have timestamps; other types are ignored.
     */
    fun updateLastRequestTime(viewType: ExplorerType) {
        when (viewType) {
            ExplorerType.RANKING -> lastRankRequestTime = LocalDateTime.now()
            ExplorerType.NEAR -> lastNearRequestTime = LocalDateTime.now()
            ExplorerType.THEME -> lastThemeRequestTime = LocalDateTime.now()
            else -> {

            }
        }
    }

    /**
     * Does nothing until the filter data holds a value.
     */
    fun updateRadiusFilter(level: Int?) {
        val oldFilterData = filterSortData.value ?: return

        _filterSortData.value = FilterSortModel().apply {
            set(
                location = oldFilterData.location,
                image = oldFilterData.image,
                sort = oldFilterData.sort,
                filter = if (level != 0) "${level}km" else resourceManager.getString(R.string.label_invalid_my_location),
                filterImage = oldFilterData.filterImage
            )
        }
    }

    fun onLocationReceived(location: Location) {
        // A location delivered here is recorded with the permission flag set to true.
        val model = LocationModel(
            location.latitude,
            location.longitude,
            true
        )
        // The location is stored and published before refreshing, because refreshLocation reads it
        // from currentLocation.
        pref.saveLocation(model)
        currentLocation.value = model
        refreshLocation()
    }

    fun refreshLocation() {
        val current = currentLocation.value ?: return
        Timber.d("refreshLocation: lat=${current.latitude}, long=${current.longitude} enabledPermission=${current.enablePermission}")
        // Reverse geocoding runs in its own coroutine, independent of the radius loading below.
        viewModelScope.launch {
            reverseGeocodeUseCase(current)
        }
        // The coordinates are captured from the published value before launching.
        val latitude = current.latitude
        val longitude = current.longitude
        viewModelScope.launch {
            // The searchable check finishes before the radius load is started.
            radiusSearchableUseCase(latitude, longitude)
            loadRadiusHospitals(false)
        }
    }

    fun onClickLocation() {
        refreshLocation()
    }

    fun onClickFilter() {
        _filterClick.value = Unit
    }

    fun onClickSort() {
        // Emits the current sort list, or null if none has been set.
        _sortClick.value = _locationSortItems.value
    }

    /**
     * Loads a tab's data on first show, or refreshes it only when its last request is older than
     * the configured interval, then moves the tab selection.
     */
    fun selectTab(position: Int) {
        val dispatcher = refreshExceptionHandler

        when (position) {
            0 -> {
                // On an empty ranking, the request is reset to its defaults and loaded without
                // stamping the time.
                if (rankingItems.items.isEmpty()) {
                    rankingRequest = Ranking.RQ(emptyList(), SortType.MUCH_ORDERS, null)
                    viewModelScope.launch {
                        loadRankingList(false)
                    }
                } else {
                    if (isRefreshExpired(lastRankRequestTime)) {
                        viewModelScope.launch(dispatcher) {
                            updateLastRequestTime(ExplorerType.RANKING)
                            loadRankingList(false)
                        }
                    }
                }
            }

            1 -> {
                val locationState = currentLocation.value
                // Permission counts as denied when there is no location or its permission flag is
                // false.
                _permissionDenied.value = !(locationState != null && locationState.enablePermission)
                // With no nearby hospitals yet, a location refresh performs the first load.
                if (nearHospitalAdapter.getItems().isEmpty()) {
                    refreshLocation()
                } else {
                    if (isRefreshExpired(lastNearRequestTime)) {
                        viewModelScope.launch(dispatcher) {
                            updateLastRequestTime(ExplorerType.NEAR)
                            loadRadiusHospitals(false)
                        }
                    }
                }
            }

            2 -> {
                // A first theme load stamps the time and resets both the request and the query.
                if (_themeItemsList.getItems().isEmpty()) {
                    updateLastRequestTime(ExplorerType.THEME)
                    themeRequest = Theme.RQ("EXPLORER", null)
                    themeQuery = ""
                    loadThemePage(false)
                } else {
                    if (isRefreshExpired(lastThemeRequestTime)) {
                        viewModelScope.launch(dispatcher) {
                            updateLastRequestTime(ExplorerType.THEME)
                            loadThemePage(false)
                        }
                    }
                }
            }
        }
        // Unknown positions skip loading but still publish the id here.
        _selectedTabId.value = position
        // Every item is cast to CommonTabCell, which holds for the three cells added above. The
        // cells are copied with isSelected true only where the id matches: position 2 gives false,
        // false, true.
        val tabs = _explorerTabs.items.map { item ->
            val cell = item as CommonTabCell
            cell.copy(isSelected = cell.id == position)
        }
        // The adapter's list is replaced in place and then notified, so the tab row redraws with
        // the new selection.
        _explorerTabs.items.clear()
        _explorerTabs.items.addAll(tabs)
        _explorerTabs.notifyItemsChanged()
    }
}

package hospitalmap2

import app.ui.logAttributionEvent
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.HospitalMapRepository
import app.common.LocalizedStringResolver
import app.deeplink.AppNavigator
import app.imagepicker.ThrottledLiveData
import app.list.DiffListManager
import app.listsheet.LambdaDispatcher
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.remoteconfig.getCurrentLocation
import app.ui.AppViewModel
import app.ui.actions.CallbackDispatcher
import app.ui.actions.ReviewCallbackFunction
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import app.ui.host.ActionDispatcher
import app.usecase.CountScrapsUseCase
import app.usecase.DeviceUseCase
import app.usecase.HospitalDetailsUseCase
import app.usecase.NotificationRepositoryHolder
import app.usecase.ProfileRepositoryHolder2
import app.usecase.ProfileRepositoryHolderB
import app.usecase.ProfileRepositoryHolderC
import app.usecase.ProfileRepositoryHolderD
import app.usecase.HospitalMapRepositoryHolder as RepositoryHolderV1
import app.usecase.ReverseGeocoder
import app.usecase.ScrapToggler
import hospitalmap2.EventCardClickAction as EventCellCallback
import hospitalmap2.FetchMarkersHandler as EventListCallback
import androidx.core.content.ContextCompat as ColorResolver
import com.google.gson.Gson
import com.naver.maps.geometry.LatLng
import format.DoubleFormatter
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ReservationType
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.network.hospital.HospitalMapCluster
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.PlaceTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.pool2.PoolRegistry as Logging
import ui.hospital.card.RecommendEventCard as RecommendEventCardModel

class HospitalMapViewModel(
    private val appContext: Context,
    val appState: ApplicationStateManager,
    hospitalMapRecommendsSalesEventsByLocationUseCase: ProfileRepositoryHolderC,
    hospitalMapRecommendsSalesEventsByLocationNextUseCase: ProfileRepositoryHolderB,
    hospitalMapRecommendsSalesEventByHospitalUseCase: NotificationRepositoryHolder,
    hospitalMapRecommendsSalesEventByHospitalNextUseCase: ProfileRepositoryHolder2,
    hospitalMapsInterestingRegionsUseCase: ProfileRepositoryHolderD,
    hospitalSearchableClustersByLocationUseCase: DeviceUseCase,
    hospitalSearchClustersByLocationUseCase: RepositoryHolderV1,
    hospitalsDetailListUseCase: HospitalDetailsUseCase,
    private val reverseGeocodeUseCase: ReverseGeocoder,
    private val pref: UserSession,
    private val eventItemScrapUseCase: ScrapToggler,
    private val eventCountUseCase: CountScrapsUseCase,
    private val resourceManager: LocalizedStringResolver,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {

    /* UseCases */
    private val recommendsByLocationUseCase = hospitalMapRecommendsSalesEventsByLocationUseCase
    val recommendsByLocationNextUseCase = hospitalMapRecommendsSalesEventsByLocationNextUseCase
    private val recommendsByHospitalUseCase = hospitalMapRecommendsSalesEventByHospitalUseCase
    val recommendsByHospitalNextUseCase = hospitalMapRecommendsSalesEventByHospitalNextUseCase
    private val interestingRegionsUseCase = hospitalMapsInterestingRegionsUseCase
    private val searchableClustersUseCase = hospitalSearchableClustersByLocationUseCase
    private val searchClustersUseCase = hospitalSearchClustersByLocationUseCase
    private val hospitalsDetailListUseCase = hospitalsDetailListUseCase
    /* UseCases */

    /** The scrap use case under the name the scrap toggle (toggleScrapState) calls. */
    val scrapToggler: ScrapToggler get() = eventItemScrapUseCase
    /** The scrap count use case under the name loadSalesEventScrapCount calls. */
    val countScrapsUseCase: CountScrapsUseCase get() = eventCountUseCase
    /** The reverse-geocode use case under the name reverseGeocodeAddress calls. */
    val reverseGeocodeRepository: ReverseGeocoder get() = reverseGeocodeUseCase

    /** The interesting-regions source the initial load (FetchHospitalRegionsJob) reads. */
    class RegionsSource(val dataSource: Any)
    val repository: RegionsSource get() = RegionsSource(interestingRegionsUseCase.repository)
    /** Interesting regions offered by the filter picker; null until the initial load succeeds. */
    var regions: List<PlaceTemplate>? = null

    private var searchJob: Job? = null

    /**
     * Preset sales event ids sent with the next cluster request; filled by the range collectors and
     * emptied after each cluster refresh.
     */
    val clusters: MutableList<Long> = mutableListOf()
    var pageable: PageableTemplate? = null
    private var eventItems: List<*>? = null

    /**
     * Colors are resolved once from the app context when the view model is created.
     */
    private val colorA: Int = ColorResolver.getColor(appContext, R.color.color_primary)
    private val colorB: Int = ColorResolver.getColor(appContext, R.color.color_sub)
    private val colorC: Int = ColorResolver.getColor(appContext, R.color.color_kakao)
    private val itemList: ArrayList<Any> = ArrayList<Any>()

    /* DataLiveData */
    val dataLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val dispatcher = LambdaDispatcher(this, 28)

    val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        // Initial loading starts as soon as the view model is constructed.
        viewModelScope.launch(block = HospitalMapInitJob(this, null))
    }

    val titleBarModel: TitleBarModel = TitleBarModel().apply {
        init(title = "")
    }

    internal val singleEventLiveData: ThrottledLiveData<HospitalMapSingleEvent?> = ThrottledLiveData()
    val singleEvent: ThrottledLiveData<HospitalMapSingleEvent?> = singleEventLiveData
    /** The one-shot map events under the name the location callback posts to. */
    val _actionEvent: ThrottledLiveData<HospitalMapSingleEvent?> get() = singleEventLiveData

    /**
     * Starts with an empty keyword and no order until the first cluster load succeeds.
     */
    private val _queryFlow: MutableStateFlow<HospitalMapState> = MutableStateFlow(HospitalMapState(
        queryKeyword = "",
        order = null
    ))

    val _refreshFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val refresh: StateFlow<Boolean> = _refreshFlow.asStateFlow()

    val _updatingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val query: StateFlow<HospitalMapState> = _queryFlow.asStateFlow()
    /** The map state (keyword, location, zoom, camera zoom) under the name the map callbacks read. */
    val viewState: StateFlow<HospitalMapState> get() = query

    val eventListManager: DiffListManager = DiffListManager(HashDiffItemCallback())

    /** The list OperatorCollector kind 8 indexes by page; no evidence beyond that collector: the map's event list. */
    val pageSource: DiffListManager get() = eventListManager
    val listLoadingLiveData: MutableLiveData<ListLoadingType> = MutableLiveData(ListLoadingType.INITIALIZED)
    /**
     * Filled once at construction with a single no-result card.
     */
    private val emptyListManager: DiffListManager = DiffListManager<Any>(HashDiffItemCallback()).apply {
        submitList(ArrayList<Any>().apply {
            add(EmptyContentCard(
                title = resourceManager.getString(R.string.div_no_search_result),
            ))
        }, null)
    }
    val debugText: MutableLiveData<String> = MutableLiveData<String>("")

    val _markerStateFlow: MutableStateFlow<MarkerState> = MutableStateFlow(
        MarkerState(
            selectHospitalMarker = null,
            markers = mutableListOf()
        )
    )
    val markerState: StateFlow<MarkerState> = _markerStateFlow.asStateFlow()

    /** The marker state the map screen clears and refills on each marker batch. */
    val mutableMarkerState: MutableStateFlow<MarkerState> get() = _markerStateFlow

    /** Marker text colours: selected, managed hospital, other hospital (no evidence beyond HospitalMapFragment's order). */
    val selectedTextColor: Int get() = colorA
    val managedTextColor: Int get() = colorB
    val defaultTextColor: Int get() = colorC

    /** The map screen's title bar. */
    val appBar: TitleBarModel get() = titleBarModel

    /** True once the map screen has stopped (HospitalMapFragment.onStop). */
    val isStopped: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Fires after the centre list changed, so the screen recomputes its visible range. */
    val listUpdatedEvent: MutableLiveData<Unit> = MutableLiveData()

    /** The latest batch of markers to draw. */
    val markerGroup: MutableLiveData<hospitalmap.HospitalMarkerGroup> = MutableLiveData()

    fun onClickEvent(position: Int, cellModel: EventMediumVerticalCellWithBorderCell) {
        val webUrlConfig = this.webviewUrlConfiguration.webFrontUrl.eventDetailMobile(cellModel.item.eventId)
        val item = cellModel.item
        AppNavigator.openWebPage(webUrlConfig, null, null, item.eventQueryParams())
        val attributionCommonEventProperty = item.attributionCommonEventProperty
        val attributionExceptBrazeEventProperty = item.attributionExceptBrazeEventProperty

        logAttributionEvent(AttributionKeys.SEARCH_EventAtEventCardClick, attributionCommonEventProperty, attributionExceptBrazeEventProperty)
    }

    /** The recommended-event card's click: the same handling as [onClickEvent]. */
    fun clickItem(cellModel: EventMediumVerticalCellWithBorderCell) = onClickEvent(0, cellModel)

    fun onClickEvent(event: EventContentModel) {
        val attributionValue = event.eventQueryParams()
        AppNavigator.openWebPage(this.webviewUrlConfiguration.webFrontUrl.eventDetailMobile(event.eventId), null, null, attributionValue)
        logAttributionEvent(AttributionKeys.SEARCH_EventAtEventCardClick, event.attributionCommonEventProperty, event.attributionExceptBrazeEventProperty)
    }

    suspend fun loadClusters(
        rq: HospitalMapCluster.RQ,
        location: LocationModel,
        zoom: Int,
        cameraZoom: Double,
        distance: Long?,
        keyword: String?,
    ) {
        // The use case's repository must be a HospitalMapRepository, or this cast throws before
        // any request is made.
        val response = (this.searchClustersUseCase.repository as HospitalMapRepository).api.searchClustersByLocation(
            rq.latitude,
            rq.longitude,
            rq.sales,
            rq.order,
            rq.query,
            rq.level,
            ReservationType.ALL,
        )
        // Error responses carry the same JSON shape, so they are parsed as well.
        val rs: HospitalMapCluster.RS? = try {
            // Any non-200 code falls through to parsing the error body, and any exception on
            // either path yields null.
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, HospitalMapCluster.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        // With no parsed response nothing changes: the clusters, the debug text and the updating
        // flag all keep their previous values.
        if (rs != null) {
            val list = DataModelMapper.convert(rs.payload).map { content ->
                val displayName = content.getDisplayName()
                // The first value of the location pair is taken as latitude and the second as
                // longitude.
                val latLng = LatLng(content.getLocation().first, content.getLocation().second)
                HospitalMapContent(
                    content,
                    latLng,
                    resourceManager.getString(displayName.stringResourceId!!, displayName.formattedString)
                )
            }
            debugText.value = "lat:" + location.latitude + "lng:" + location.longitude + " \nzoom: " + zoom +
                " cameraZoom :" + DoubleFormatter.format(cameraZoom) + " distance: " + distance
            Logging.pool.d()
            // Order is not copied here, so the state flow keeps its previous order while the
            // marker event below carries rq.order.
            _queryFlow.update {
                it.copy(queryKeyword = keyword, location = location, zoom = zoom, hospitalItems = list)
            }
            singleEventLiveData.value = HospitalMapSingleEvent(
                MapEventType.UPDATE_MARKERS,
                HospitalMapState(
                    queryKeyword = keyword,
                    order = rq.order,
                    location = location,
                    zoom = zoom,
                    hospitalItems = list
                )
            )
            // Cleared only after a successful parse and publish.
            _updatingFlow.update { false }
        }
    }

    suspend fun loadRecommendedEvents(rq: HospitalMapCluster.RQ) {
        val response = (this.recommendsByLocationUseCase.repository as HospitalMapRepository).api.recommendsSalesEventsByLocation(
            rq.latitude,
            rq.longitude,
            rq.sales,
            rq.order,
            rq.query,
            rq.level,
            rq.presetSalesEventId?.joinToString(","),
            ReservationType.ALL,
        )
        val event: Home.RecommendsEvent? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Home.RecommendsEvent::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        // A failed request or a missing payload leaves the current list, paging state and loading
        // type untouched.
        val payload = event?.payload ?: return
        // Kept from this response so that later paging continues from it.
        pageable = payload.pageable
        val list = DataModelMapper.convertEventItem(payload, appState.scrapStates).map { model ->
            EventMediumVerticalCellWithBorderCell(
                model,
                ::onClickEvent,
                hasAccessToken = createLoginRequiredState().hasAccessToken,
                attributionKeys = null,
                onClickScrap = { EventCellCallback(this, model, 0).invoke() }
            )
        }
        // Each load builds a fresh inner list and wraps it as the single section of the outer
        // list, replacing any earlier section.
        val listManager = DiffListManager<Any>(HashDiffItemCallback())
        listManager.submitList(list, null)
        val sections = listOf(
            RecommendEventCardModel(
                listManager,
                ReviewCallbackFunction(2, this, HospitalMapViewModel::class.java, "clickItem", "clickItem(Lapp/ui/cell/EventMediumVerticalCellWithBorderCell;)V", 0, 4),
                ActionDispatcher(0, this, HospitalMapViewModel::class.java, "onLoadMore", "onLoadMore()V", 0, 3),
                EventListCallback(this, listManager, 0),
                EventListCallback(this, listManager, 1)
            )
        )
        eventListManager.submitList(sections, null)
        // An empty result set is reported as EMPTY, not LOADED.
        listLoadingLiveData.value = if (list.isNotEmpty()) ListLoadingType.LOADED else ListLoadingType.EMPTY
        // New recommendations collapse the bottom sheet.
        singleEventLiveData.value = HospitalMapSingleEvent(MapEventType.COLLAPSE_BOTTOMSHEET, null)
        // Resetting to null right after posting keeps the event from staying on as the stored
        // value, so observers must ignore null.
        singleEventLiveData.value = null
    }

    /** Maps a map zoom level to the level sent with cluster requests. */
    fun calculateZoomLevel(rawZoom: Int): Int {
        // Higher map zoom gives a lower level, and toInt() truncates toward zero. For example, 13
        // gives 7, 1 gives 18, 19 gives 1 (from 1.5), and 21 gives 0 (from -0.33), so levels only
        // go negative from 22 up.
        return ((13.0 - rawZoom) * 11.0 / 12.0 + 7.0).toInt()
    }

    fun refreshClusters(location: LocationModel, keyword: String?, zoom: Int, cameraZoom: Double, mapDistance: Long?) {
        // Only the newest camera position should update the map, so a running cluster search is
        // cancelled before a new one starts.
        if (this.searchJob?.isActive == true) {
            this.searchJob?.cancel()
            Logging.pool.d()
        }
        this.searchJob = viewModelScope.launch(
            block = { HospitalMapClusterRefresh(this@HospitalMapViewModel, location, zoom, cameraZoom, mapDistance, keyword).run() }
        )
    }

    /** The map query state (keyword, filter, location, zoom) under the name the filter buttons update. */
    val mapState: MutableStateFlow<HospitalMapState> get() = _queryFlow

    /** Searches the map again for the given position and keyword (after a filter change). */
    fun searchEvents(location: LocationModel, keyword: String?, zoom: Int, cameraZoom: Double, mapDistance: Long?) =
        refreshClusters(location, keyword, zoom, cameraZoom, mapDistance)

    fun checkLocationPermission() {
        // Without saved permission the view is asked to request it, and no location lookup starts.
        if (!this.pref.getSavedLocation().enablePermission) {
            singleEventLiveData.value = HospitalMapSingleEvent(MapEventType.REQUEST_LOCATION_PERMISSION, null)
            // Cleared at once, like the other one-shot events, so a later observer does not replay
            // the permission request.
            singleEventLiveData.value = null
            return
        }
        Logging.pool.d()
        this.appContext.getCurrentLocation { location, error -> CallbackDispatcher(this, 6)(location, error) }
    }

    fun toggleScrap(event: EventContentModel) {
        // Users without an access token get the login prompt, and the scrap state is not touched.
        if (!createLoginRequiredState().hasAccessToken) {
            showLoginDialog()
            return
        }
        // The requested state is the inverse of the current one. The field must actually be a
        // MutableStateFlow for this cast to work.
        val scrap = !(event.isScrapState as MutableStateFlow<Boolean>).value
        viewModelScope.launch { toggleScrapState(this@HospitalMapViewModel, event, scrap) }
    }

    /** Same configuration under the name the click handlers read. */
    val urlConfiguration: WebviewUrlConfiguration get() = webviewUrlConfiguration

    fun logEvent(
        eventKey: AttributionKeys,
        payload: jalvitro.mobile.domain.attribution.AttributionProperties? = null,
        exceptBrazeProperty: jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty? = null,
    ) = trackEvent(eventKey, payload, exceptBrazeProperty)

    /** Logs a map click (filter buttons) without extra properties. */
    fun sendAttribution(eventKey: AttributionKeys) = logEvent(eventKey)

    /**
     * The first filter row of the map screen (MapFilterClickListener kind 2).
     * kind 2: no evidence beyond ScreenDetailBinding's first filter row; logs the click only.
     */
    fun onFilterButtonClick() {
        Logging.pool.d()
    }

    // ---- Entry points of the map screen (HospitalMapFragment).

    /** Runs once per screen instance: the current location is looked up (or its permission asked). */
    fun start() = checkLocationPermission()

    /**
     * The camera settled at [location]: the clusters are searched again there with the current query,
     * at the data level the screen was opened with for the first search (its arguments' level, then
     * dropped) and at the level of the camera's zoom after that.
     */
    fun onViewportChanged(location: LocationModel) {
        val state = query.value
        _queryFlow.update { it.copy(location = location, defaultDataZoomLevel = null) }
        refreshClusters(
            location,
            state.queryKeyword,
            state.defaultDataZoomLevel ?: calculateZoomLevel(state.cameraZoom.toInt()),
            state.cameraZoom,
            null
        )
    }

    /**
     * Set once a marker's own tap listener (HospitalMapListener) has selected it; no evidence beyond
     * HospitalMapListener of any reader.
     */
    val isSelected: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** A marker tap under the name HospitalMapListener calls: selects it as [onClickMarker] does. */
    suspend fun selectHospital(item: HospitalMapContent) = onClickMarker(item)

    /**
     * A marker tap selects it. (Loading that hospital's cards into the centre list is
     * HospitalMapContentLoader's job, which does not compile yet.)
     */
    fun onClickMarker(item: HospitalMapContent) {
        _markerStateFlow.update { it.copy(selectHospitalMarker = item) }
        // The tapped marker's hospitals are loaded as the centre list's cards.
        viewModelScope.launch { HospitalMapContentLoader(this@HospitalMapViewModel, item).load() }
    }

    /** The centre list's visible [range] changed: its event cards log their impressions. */
    fun updateVisibleIndices(range: IntRange) = FetchMarkerItems(range, eventListManager.currentList(), this)

    /** Loads the map's first contents: the clusters around the stored location, if one is known. */
    suspend fun initHospitalMapContents() {
        val state = query.value
        val location = state.location ?: return
        refreshClusters(
            location,
            state.queryKeyword,
            state.defaultDataZoomLevel ?: state.zoom ?: calculateZoomLevel(state.cameraZoom.toInt()),
            state.cameraZoom,
            null
        )
    }

    /**
     * The tooltip balloon the map shows (null when none): LambdaDispatcher kind 28, this view
     * model's [dispatcher], stores each balloon it is handed here.
     */
    val dialogState: MutableLiveData<com.skydoves.balloon.Balloon?> = MutableLiveData()

    /** Whether the first filter row shows its tooltip (ScreenDetailBinding); no evidence beyond that binding of who raises it. */
    val tooltipVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The single no-result card list the map screen's binding shows while loading reports EMPTY. */
    val emptyItems: DiffListManager get() = emptyListManager

    /**
     * The current-location lookup the screen releases with its view (HospitalMapFragment:
     * `locationTracker.value?.stop()`); [trackLocation] starts one.
     */
    val locationTracker: MutableStateFlow<LocationTracker?> = MutableStateFlow(null)

    /** Starts a current-location lookup whose fix (or failure) goes where checkLocationPermission's does. */
    fun trackLocation() {
        locationTracker.value?.stop()
        locationTracker.value = LocationTracker(appContext) { location, error -> CallbackDispatcher(this, 6)(location, error) }
            .also { it.start() }
    }

    /** The map zoom for a cluster request level (ActionCallback kind 2 moves the camera to it). */
    fun mapZoomLevel(level: Int): Double = zoomLevelFor(level)

    /**
     * The visible event cells of [content]'s card in the centre list (ActionCallback kind 3), as the
     * first-commit hospitalmap2/TrackVisibleImpressions.kt does: the hospital card whose template is
     * [content] stores [range] as its visible range and one CPM_HospitalEventViewAtMap is logged per
     * event cell in it. No matching card: nothing is stored or logged.
     */
    fun trackVisibleImpressions(content: jalvitro.mobile.domain.model.ui.hospital.HospitalContent, range: IntRange) {
        val hospitalCard = eventListManager.currentList()
            .filterIsInstance<ui.hospital.card.HospitalWithEventsCard>()
            .firstOrNull { it.template == content } ?: return
        hospitalCard.visibleIndexRange.update { range }
        val cells = hospitalCard.eventCells.currentList()
        for (index in range) {
            val cell = cells.getOrNull(index) as? EventMediumVerticalCellWithBorderCell ?: continue
            logAttributionEvent(AttributionKeys.CPM_HospitalEventViewAtMap, cell.item.impressionProperty, null, false)
        }
    }

    /** The saved settings (location) the marker card loader reads (HospitalMapContentLoader). */
    val settings: UserSession get() = pref

    /** The hospital details source the marker card loader fetches from (HospitalMapContentLoader). */
    val hospitalMapSource: HospitalDetailsUseCase get() = hospitalsDetailListUseCase

    /** The event ids of the map's recommended events (IndexedRunnable kind 28). */
    val eventIds: MutableList<Long> = mutableListOf()

    /** The screen's title bar under the name IndexedRunnable kind 28 reads. */
    val toolbar: TitleBarModel get() = titleBarModel

    companion object {
        /**
         * The map zoom for a cluster request level: the inverse of calculateZoomLevel
         * (level = (13 - zoom) * 11 / 12 + 7), so level 7 is zoom 13 and level 18 zoom 1.
         */
        @JvmStatic
        fun zoomLevelFor(level: Int): Double = 13.0 - (level - 7.0) * 12.0 / 11.0

        /** An event card tapped on the map (ActionDispatcher kinds 16-18): as [onClickEvent]. */
        @JvmStatic
        fun onEventClick(viewModel: HospitalMapViewModel, event: EventContentModel) = viewModel.onClickEvent(event)

        /** Java-callable form of [loadClusters] for its continuation (MapClusterContinuation). */
        @JvmStatic
        suspend fun loadClusters(
            owner: HospitalMapViewModel,
            rq: HospitalMapCluster.RQ,
            location: LocationModel,
            zoom: Int,
            cameraZoom: Double,
            distance: Long?,
            keyword: String?,
        ) = owner.loadClusters(rq, location, zoom, cameraZoom, distance, keyword)

        /** Java-callable form of [loadRecommendedEvents] for its continuation (LocationContinuation). */
        @JvmStatic
        suspend fun loadRecommendedEvents(owner: HospitalMapViewModel, rq: HospitalMapCluster.RQ) =
            owner.loadRecommendedEvents(rq)
    }
}

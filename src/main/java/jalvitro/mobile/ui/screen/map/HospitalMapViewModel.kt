/*
 * Loads map cluster markers and recommended-event lists from the hospital API for a map location,
 * and publishes them to the UI through state flows, LiveData and an event holder. Camera moves go
 * through requestClusters, which cancels any running cluster job before launching a new task;
 * loadClusters parses the reply, builds markers with positions and localized names, and writes the
 * same state to uiStateFlow and eventData. loadRecommendedEvents turns the recommendation payload
 * into event cells inside one list section and keeps its paging data in pageable. Event clicks
 * open the event detail page and record attribution, while scrap toggles and location requests
 * first check login or the stored location setting.
 */
package jalvitro.mobile.ui.screen.map

import actions.SubmitAction
import app.diff.DiffListAdapter
import android.content.Context
import androidx.appcompat.app.I_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callbacks.ViewModelCallback
import com.google.gson.Gson
import com.naver.maps.geometry.LatLng
import app.remoteconfig.ApplicationStateManager as AppState
import core.LocationFetcher
import app.remoteconfig.UserSession as PreferenceStore
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.explore.EventContentModel
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.hospital.HospitalMapCluster
import jalvitro.mobile.domain.model.hospital.HospitalMapContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import jalvitro.mobile.ui.screen.base.BaseViewModel
import hospitalmap.ClusterSearchTask
import hospitalmap.EventCellAction
import hospitalmap2.MapEventType as HospitalMapAction
import hospitalmap2.HospitalMapSingleEvent as HospitalMapEvent
import hospitalmap.HospitalMapListState
import hospitalmap.HospitalMapUiState
import hospitalmap.InitialLoadTask
import hospitalmap.ScrapToggleTask
import hospitalmap.SectionAdapterAction
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.CalendarSelectionHelper
import app.deeplink.AppNavigator as UrlNavigator
import references.SharedFunctionReference
import app.api.HospitalRepository
import resource.ResourceManager
import section.EventListCell
import app.usecase.CountScrapsUseCase as EventCountUseCase
import app.usecase.ProfileRepositoryHolder2 as HospitalMapRecommendsSalesEventByHospitalNextUseCase
import app.usecase.NotificationRepositoryHolder as HospitalMapRecommendsSalesEventByHospitalUseCase
import app.usecase.ProfileRepositoryHolderB as HospitalMapRecommendsSalesEventsByLocationNextUseCase
import app.usecase.ProfileRepositoryHolderC as HospitalMapRecommendsSalesEventsByLocationUseCase
import app.usecase.ProfileRepositoryHolderD as HospitalMapsInterestingRegionsUseCase
import app.usecase.RepositoryHolderV1 as HospitalSearchClustersByLocationUseCase
import app.usecase.DeviceUseCase as HospitalSearchableClustersByLocationUseCase
import app.usecase.HospitalDetailsUseCase as HospitalsDetailUseCase
import app.usecase.ReverseGeocoder as ReverseGeocodeUseCase
import app.usecase.ScrapToggler as ReviewScrapUseCase

class HospitalMapViewModel(
   val appContext: Context,
   val appState: AppState,
   val hospitalMapRecommendsSalesEventsByLocationUseCase: HospitalMapRecommendsSalesEventsByLocationUseCase,
   val hospitalMapRecommendsSalesEventsByLocationNextUseCase: HospitalMapRecommendsSalesEventsByLocationNextUseCase,
   val hospitalMapRecommendsSalesEventByHospitalUseCase: HospitalMapRecommendsSalesEventByHospitalUseCase,
   val hospitalMapRecommendsSalesEventByHospitalNextUseCase: HospitalMapRecommendsSalesEventByHospitalNextUseCase,
   val hospitalMapsInterestingRegionsUseCase: HospitalMapsInterestingRegionsUseCase,
   val hospitalSearchableClustersByLocationUseCase: HospitalSearchableClustersByLocationUseCase,
   val hospitalSearchClustersByLocationUseCase: HospitalSearchClustersByLocationUseCase,
   val hospitalsDetailUseCase: HospitalsDetailUseCase,
   val reverseGeocodeUseCase: ReverseGeocodeUseCase,
   val pref: PreferenceStore,
   val eventItemScrapUseCase: ReviewScrapUseCase,
   val eventCountUseCase: EventCountUseCase,
   val resourceManager: ResourceManager,
   val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {
   /**
    * Paging data from the latest recommendation reply, replaced on each successful load.
    */
   var pageable: PageableTemplate? = null
   /**
    * Handle to the running cluster search, so requestClusters can cancel it before starting
    * another.
    */
   var clusterJob: Job? = null
   var itemList: List<*>? = null

   /**
    * Colors are resolved once from the context when the view model is built.
    */
   val primaryColor: Int = ContextCompat.getColor(appContext, 2131099650)
   val secondaryColor: Int = ContextCompat.getColor(appContext, 2131099648)
   val tertiaryColor: Int = ContextCompat.getColor(appContext, 2131099759)
   val items = ArrayList<Any>()
   val resultLiveData = MutableLiveData<Any>()
   val viewModelCallback = ViewModelCallback(6, this)
   val loadingState = MutableStateFlow(false)
   val isLoading = loadingState.asStateFlow()

   /**
    * Initializers run in declaration order, so the properties declared below this block have not
    * been set yet when this launch call is made.
    */
   init {
      viewModelScope.launch(block = InitialLoadTask(this, null))
   }

   val titleBarModel: TitleBarModel = TitleBarModel().apply { init(title = "") }
   val eventData = CalendarSelectionHelper()
   val event = eventData
   val uiStateFlow = MutableStateFlow(HospitalMapUiState(query = ""))
   val expandedState = MutableStateFlow(false)
   val isExpanded = expandedState.asStateFlow()
   val clusterLoading = MutableStateFlow(false)
   val uiState = uiStateFlow.asStateFlow()
   val recommendsAdapter = DiffListAdapter(HashDiffItemCallback())
   val recommendsLoadingType = MutableLiveData(ListLoadingType.INITIALIZED)
   /**
    * Holds a single empty-state card whose height is a dimension resource truncated to whole
    * pixels.
    */
   val emptyAdapter: DiffListAdapter = DiffListAdapter(HashDiffItemCallback()).apply {
      val list = arrayListOf<Any>(
         EmptyContentCard(
            resourceManager.getString(2132017837),
            height = appContext.resources.getDimension(2131165412).toInt()
         )
      )
      submitList(list, null)
   }
   val debugInfo = MutableLiveData("")
   /**
    * Starts with a null first field and an empty list until a region load fills it.
    */
   val regionStateFlow = MutableStateFlow(HospitalMapListState(null, ArrayList()))
   val regionState = regionStateFlow.asStateFlow()

   fun onClickEvent(model: EventContentModel) {
      UrlNavigator.navigate(
         webviewUrlConfiguration.webFrontUrl.eventDetailMobile(model.eventId),
         queryParams = model.eventQueryParams()
      )
      trackAttributionEvent(
         AttributionKeys.SEARCH_EventAtEventCardClick,
         model.attributionCommonEventProperty,
         model.attributionExceptBrazeEventProperty
      )
   }

   /**
    * The position argument is ignored; only the cell's event decides where navigation goes.
    */
   fun onClickEvent(position: Int, cell: EventMediumVerticalCellWithBorderCell) {
      onClickEvent(cell.event)
   }

   suspend fun loadClusters(
      request: HospitalMapCluster.RQ,
      location: LocationModel,
      zoom: Int,
      cameraZoom: Double,
      distance: Long?,
      query: String?
   ) {
      // The use case's repository is called directly with the request fields.
      val repository = hospitalSearchClustersByLocationUseCase.repository as HospitalRepository
      val response = repository.api.searchClustersByLocation(
         request.latitude,
         request.longitude,
         request.sales,
         request.reservation,
         request.query,
         request.level
      )
      // Error responses are parsed with the same model; parse failures count as no result.
      val result = try {
         // Only a 200 status reads the typed body; any other status tries the raw error text
         // instead.
         if (response.code() == 200) {
            response.body()
         } else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, HospitalMapCluster.RS::class.java) }
         }
      } catch (e: Exception) {
         null
      }
      if (result != null) {
         // Each content's location pair is read as latitude first and longitude second, and its
         // display name is resolved through the resource manager with its format arguments.
         val contents = DataModelMapper.convert(result.payload).map { content ->
            val displayName = content.displayName
            val position = LatLng(content.location.first.toDouble(), content.location.second.toDouble())
            HospitalMapContent(
               content,
               position,
               resourceManager.getString(displayName.stringResourceId!!, displayName.formattedString)
            )
         }
         // Builds a text summary for display; for example cameraZoom 14.6 prints as 15, and a null
         // distance prints as "null".
         debugInfo.value = "lat:${location.latitude}lng:${location.longitude} \nzoom: $zoom cameraZoom :" +
            "${cameraZoom.roundToInt()} distance: $distance"
         I_2.p()
         // uiStateFlow and eventData get the same query, location, zoom and markers, so state
         // observers and event observers see the same result.
         uiStateFlow.update {
            it.copy(query = query, location = location, zoom = zoom, markers = contents)
         }
         eventData.value = HospitalMapEvent(
            HospitalMapAction.UPDATE_MARKERS,
            HospitalMapUiState(query = query, location = location, zoom = zoom, markers = contents)
         )
         // The loading flag is cleared only here, after a parsed result; a failed or unparsable
         // reply leaves every state unchanged.
         clusterLoading.update { false }
      }
   }

   suspend fun loadRecommendedEvents(request: HospitalMapCluster.RQ) {
      val repository = hospitalMapRecommendsSalesEventsByLocationUseCase.repository as HospitalRepository
      // Preset event ids are sent as one comma-joined string, e.g. [3, 7] becomes "3,7"; a null
      // list stays null.
      val response = repository.api.recommendsSalesEventsByLocation(
         request.latitude,
         request.longitude,
         request.sales,
         request.reservation,
         request.query,
         request.level,
         request.presetSalesEventId?.joinToString(",")
      )
      val result = try {
         if (response.code() == 200) {
            response.body()
         } else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, Home.RecommendsEvent::class.java) }
         }
      } catch (e: Exception) {
         null
      }
      if (result != null) {
         val payload = result.payload
         // A reply without a payload changes nothing, not even the loading type.
         if (payload != null) {
            pageable = payload.pageable
            // Current scrap states from the shared app state go into the mapping, and each cell
            // reads the login state when it is built.
            val cells = DataModelMapper.convertEventItem(payload, appState.scrapStates).map { item ->
               EventMediumVerticalCellWithBorderCell(
                  event = item,
                  onClick = ::onClickEvent,
                  hasAccessToken = createLoginRequiredState().hasAccessToken,
                  onScrapClick = EventCellAction(this, item, 0)
               )
            }
            // The cells get their own adapter, which is then wrapped in a single section so
            // recommendsAdapter always holds exactly one list cell.
            val adapter = DiffListAdapter(HashDiffItemCallback())
            adapter.submitList(cells, null)
            val sections = listOf(
               EventListCell(
                  adapter,
                  ::onClickEvent,
                  SharedFunctionReference(0, this, HospitalMapViewModel::class.java, "onLoadMore", "onLoadMore()V", 0, 5),
                  SectionAdapterAction(this, adapter, 0),
                  SectionAdapterAction(this, adapter, 1)
               )
            )
            recommendsAdapter.submitList(sections, null)
            // LOADED when at least one cell was built, EMPTY otherwise.
            recommendsLoadingType.value = if (cells.isNotEmpty()) ListLoadingType.LOADED else ListLoadingType.EMPTY
            // The event is set and then reset to null right away, so the holder carries the
            // collapse request only for that moment.
            eventData.value = HospitalMapEvent(HospitalMapAction.COLLAPSE_BOTTOMSHEET, null)
            eventData.value = null
         }
      }
   }

   /**
    * Each call replaces clusterJob with the new task's job, so only the most recent camera
    * position can finish and update the markers.
    */
   fun requestClusters(location: LocationModel, query: String?, zoom: Int, cameraZoom: Double, distance: Long?) {
      // Only the latest cluster request is kept running.
      if (clusterJob?.isActive == true) {
         clusterJob?.cancel()
         I_2.p()
      }
      clusterJob = viewModelScope.launch(block = ClusterSearchTask(this, location, zoom, cameraZoom, distance, query, null))
   }

   fun moveToCurrentLocation() {
      // The check reads the stored location setting, not a live permission query; when it is off
      // the screen is asked to request permission and no fetch starts.
      if (!pref.loadLocationSetting().enablePermission) {
         eventData.value = HospitalMapEvent(HospitalMapAction.REQUEST_LOCATION_PERMISSION, null)
         eventData.value = null
         return
      }
      I_2.p()
      // The fetched location is delivered through the SubmitAction callback bound to this view
      // model.
      LocationFetcher.fetchCurrentLocation(appContext, SubmitAction(10, this))
   }

   /**
    * The new scrap value is the opposite of the model's current state; the toggle itself runs in
    * ScrapToggleTask.
    */
   fun onScrapClick(model: EventContentModel) {
      // Without an access token the dialog is dismissed and no toggle request is made.
      if (!createLoginRequiredState().hasAccessToken) {
         BaseViewModel.dismissDialog()
         return
      }
      val scrap = !model.isScrapState.value
      viewModelScope.launch(block = ScrapToggleTask(this, model, scrap, null))
   }

   companion object {
      // Maps a map zoom level onto the cluster level scale.
      @JvmStatic
      fun convertZoomLevel(zoom: Int): Int {
         // Linear map where zoom 13 gives 7 and each step costs 11/12 of a level; zoom 1 gives (12
         // × 11/12) + 7 = 18, and zoom 15 gives 7 − 1.83 = 5.17, which toInt truncates to 5.
         return ((13.0 - zoom) * 11.0 / 12.0 + 7.0).toInt()
      }
   }
}

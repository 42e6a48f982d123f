/*
 * Drives the home screen by turning server-provided DynamicModel entries into component items and
 * feeding them into one shared adapter. Two pipelines start in init. The first is triggered by
 * refreshHome through interestingUpdates and submits a list that grows as each component finishes.
 * The second is triggered through preferenceUpdates, on start and on a location click; it submits
 * the whole list once, toggles loadingState and bumps reloadCount. createComponentItems maps each
 * model subtype to items and wires click, scrap and lazy event-loading callbacks back into this
 * view model. Those callbacks record attribution and navigate through the companion's openWebview.
 */
package jalvitro.mobile.ui.screen.home

import app.remoteconfig.ApplicationStateManager as AppState
import app.remoteconfig.UserSession as PreferenceStore
import app.remoteconfig.RemoteConfigsManager
import D1.AdapterFactory
import Fa.EventCountUseCase
import Fa.GetHomeComponentsUseCase
import Fa.GetInviteCodeUseCase
import Fa.GetMyInterestsUseCase
import Fa.GetRecentViewedEventsUseCase
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import Fa.NotificationsConfigsUseCase
import Fa.RecommendEventByHospitalUseCase
import Fa.RecommendsEventsByThemesUseCase
import Fa.ReviewScrapUseCase
import Fa.TreatmentCounsellingEventByTreatmentUseCase
import Fa.TreatmentFocusEventUseCase
import Ga.RecentUserPropertyUseCase
import Hc.CalendarSelectionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import N2.CouponEventCallbacks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.toList
import Qa.CallbackRegistration
import Rc.RecommendThemeBuilder
import Rc.IxviNixRouter
import app.diff.DiffListAdapter
import Wc.ComponentItem
import Yd.CallbackSet
import android.content.Context
import android.support.v4.media.session.a_2
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.deser.std.e0_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.gson.Gson
import d7.FirebaseCrashlytics
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.PayloadMyInterestingMap
import jalvitro.mobile.domain.model.template.PlaceTemplate
import jalvitro.mobile.domain.model.template.TvTemplate
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.explore.EventContentModel
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.my.Interesting
import jalvitro.mobile.ui.component.home.HomeMenuBannerCard
import jalvitro.mobile.ui.component.home.QuickMenuCarouselContainer
import jalvitro.mobile.ui.screen.base.BaseViewModel
import ha.NavigationController
import ha.NavigationRequest
import hc.BannerClickCallback
import j2.BestTroubleReviewBuilder
import j2.HomeFloatingUseCase
import nb.HomeAction
import qb.BestTroubleReviewComponent
import qb.BottomBannerItem
import qb.ComponentCallbacks
import qb.ComponentItemCallback
import qb.CounsellingBuilder
import qb.CouponEventsBuilder
import qb.CouponEventsComponent
import qb.FastlaneFooterItem
import qb.HospitalByPlaceBuilder
import qb.HospitalByPlaceComponent
import qb.HospitalFocusBuilder
import qb.HospitalFocusComponent
import qb.QuickMenuBuilder
import qb.RecentEventBuilder
import qb.RecentEventComponent
import qb.RecommendThemeComponent
import qb.ShowCaseBannerItem
import qb.TreatmentCounsellingComponent
import qb.TreatmentFocusBuilder
import qb.TreatmentFocusComponent
import qb.TroubleGridBuilder
import qb.TroubleGridComponent
import qb.TvBannerItem
import qb.TvCarouselBuilder
import qb.TvCarouselComponent
import qb.TvCarouselItem
import resource.ResourceManager
import retrofit2.Response
import z9.ReviewCallbacks
import zb.CpmEventCardItem
import zb.CpmEventItem
import java.time.LocalDateTime

/**
 * Parameters declared without val are not stored as properties, so they can only be read inside
 * initializers, as getInviteCodeUseCase is by homeItemsState.
 */
class HomeViewModel(
    private val appContext: Context,
    private val getHomeComponentsUseCase: GetHomeComponentsUseCase,
    private val getRecentViewedEventsUseCase: GetRecentViewedEventsUseCase,
    private val treatmentCounsellingEventByTreatmentUseCase: TreatmentCounsellingEventByTreatmentUseCase,
    private val treatmentFocusEventUseCase: TreatmentFocusEventUseCase,
    private val recommendsEventsByThemesUseCase: RecommendsEventsByThemesUseCase,
    private val recommendEventByHospitalUseCase: RecommendEventByHospitalUseCase,
    private val pref: PreferenceStore,
    private val myInterestingUseCase: GetMyInterestsUseCase,
    private val appState: AppState,
    getSummaryUseCase: GetSummaryUseCase,
    notificationsConfigsUseCase: NotificationsConfigsUseCase,
    private val eventItemScrapUseCase: ReviewScrapUseCase,
    private val eventCountUseCase: EventCountUseCase,
    private val resourceManager: ResourceManager,
    private val remoteConfigsManager: RemoteConfigsManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    private val ixviNixRouter: IxviNixRouter,
    private val homeFloatingUseCase: HomeFloatingUseCase,
    getInviteCodeUseCase: GetInviteCodeUseCase,
    private val recentUserPropertyUseCase: RecentUserPropertyUseCase
) : BaseViewModel() {
    /**
     * This is the single adapter for the whole screen, and both pipelines in init replace its
     * content. Because they share it, whichever pipeline submits last decides what is shown. It is
     * created with an empty list so it has content before any load.
     */
    val homeAdapter = DiffListAdapter(ComponentItemCallback()).apply { submit(emptyList(), null) }
    /**
     * Shared by the nested lists built in createComponentItems, such as the trouble grid, coupon,
     * recent and counselling components, so their rows can reuse the same pool of views.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Updated for every model that observeHomeComponents emits. It is also set by the callback
     * that refreshHome passes in, when the incremental load ends.
     */
    internal var lastRefreshedAt: LocalDateTime = LocalDateTime.now()

    private val refreshSignal = CalendarSelectionHelper()
    val refreshSignalView: CalendarSelectionHelper = refreshSignal

    private val eventSignal = CalendarSelectionHelper()

    /**
     * Set to true by collectHomeItems when its flow starts. It is cleared when that flow
     * completes, and by any catch in the pipelines.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingStateView: StateFlow<Boolean> = loadingState

    /**
     * Has no replay and no extra buffer. An action emitted while nothing collects this flow is
     * dropped rather than stored.
     */
    private val refreshEvents = MutableSharedFlow<HomeAction>()
    /**
     * shareIn with SharingStarted.Lazily starts reading refreshEvents only at the first subscriber
     * and then never stops. With replay 0, a subscriber only sees actions sent after it
     * subscribes.
     */
    val homeActions: SharedFlow<HomeAction> = flow { emitAll(refreshEvents) }
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * Counts completed full loads from the preferenceUpdates pipeline.
     */
    private val reloadCount = MutableLiveData(0)
    /**
     * Shows whether at least one full load has finished. Counts 0, 1, 2 map to false, true, true,
     * and distinctUntilChanged drops the repeated true, so observers see false and then true only
     * once.
     */
    val reloadCountState: LiveData<Boolean> = reloadCount.map { count -> count > 0 }.distinctUntilChanged()

    private val eventsAccessState = MutableStateFlow(Pair(false, false))
    val eventsAccessStateView: StateFlow<Pair<Boolean, Boolean>> = eventsAccessState

    private val badgeCount = MutableStateFlow(0)
    val badgeCountView: StateFlow<Int> = badgeCount

    /**
     * Set by loadMyInteresting to whether the user has any places. It is also handed to
     * HospitalByPlaceComponent, which receives the LiveData itself.
     */
    val hasPlacesState = MutableLiveData(false)
    /**
     * Stays null until loadMyInteresting succeeds, so it remains null for users without an access
     * token or when the request fails.
     */
    val registeredState: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Each emission is a completion callback for loadHomeComponents. Replay 1 keeps the latest
     * request for the collector started in init. Through flatMapLatest, a new emission cancels a
     * load still running.
     */
    private val interestingUpdates = MutableSharedFlow<() -> Unit>(replay = 1)
    /**
     * Replay 1 lets the Unit emitted in init reach the collector even if the emit runs before the
     * collector subscribes.
     */
    private val preferenceUpdates = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Holds a registration whose callback calls refreshHome. onCleared releases it before the view
     * model is torn down.
     */
    private val cleanupHandle = CallbackRegistration { refreshHome() }

    /**
     * With SharingStarted.Lazily the data store is not collected until something reads this state,
     * and until then it holds the initial value given here.
     */
    private val homeItemsState: StateFlow<String> = getInviteCodeUseCase.repository.dataStore.data
        .map { it.toString() }
        .stateIn(viewModelScope, SharingStarted.Lazily, "")

    init {
        // Written to Crashlytics as a breadcrumb, so crash reports show when a home view model was
        // created.
        val message = "call refresh Home: init HomeViewModel"
        if (!TextUtils.isEmpty(message)) {
            try {
                FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
            } catch (e: IllegalStateException) {
                // Crashlytics is not initialized yet
            }
        }
        // Runs alongside the two pipelines and only fills hasPlacesState and registeredState, so
        // the first component list does not wait for it.
        viewModelScope.launch { loadMyInteresting() }
        // This incremental pipeline submits each partial list as it arrives. An exception reaching
        // catch clears the loading flag and ends this collection, so later refreshHome emissions
        // are not collected by it.
        interestingUpdates
            .flatMapLatest { onLoaded -> loadHomeComponents(onLoaded) }
            .onEach { items -> homeAdapter.submit(items, null) }
            .catch { loadingState.value = false }
            .launchIn(viewModelScope)
        // emit suspends, so it is launched. Under viewModelScope this may run before the collector
        // below subscribes, and replay 1 makes sure the initial full load still starts.
        viewModelScope.launch { preferenceUpdates.emit(Unit) }
        // mapLatest cancels a full load still in progress when a new Unit arrives, for example
        // from a location click. Only a finished list is submitted, and reloadCount is raised
        // after it.
        preferenceUpdates
            .mapLatest { collectHomeItems() }
            .onEach { items -> homeAdapter.submit(items, null) }
            .onEach { reloadCount.value = (reloadCount.value ?: 0) + 1 }
            .catch { loadingState.value = false }
            .launchIn(viewModelScope)
    }

    /**
     * Called lazily by TreatmentCounsellingComponent through _getCounsellingEvents for the chosen
     * treatment. The repository is called directly rather than through a Result wrapper.
     */
    private suspend fun loadTreatmentCounselling(treatmentId: Long, title: String): List<CpmEventItem> {
        val response: Response<Home.RecommendsEvent> =
            treatmentCounsellingEventByTreatmentUseCase.repository.treatmentCounsellingEventByTreatment(treatmentId)
        var event: Home.RecommendsEvent? = null
        try {
            // A 200 takes the body. Any other status tries to parse the error body as the same
            // type with Gson. A parse failure, or any other exception here, leaves event null.
            if (response.code() == 200) {
                event = response.body()
            } else {
                val errorJson = response.errorBody()?.string()
                if (errorJson != null) {
                    event = Gson().fromJson(errorJson, Home.RecommendsEvent::class.java)
                }
            }
        } catch (e: Exception) {
        }
        // Only the payload code SUCCESS yields items, even when it was parsed from an error body.
        // For example, a 404 whose body has code SUCCESS still produces items. Anything else,
        // including a null body, gives an empty list.
        return if (event != null && event.code == "SUCCESS") {
            // Each event becomes an item tagged CPM_HomeJoysConsultQuestionView. Its click records
            // attribution and opens the detail with the section title, and its scrap callback
            // toggles that same model.
            DataModelMapper.convertEventItem(event.payload, appState.eventItemOption).map { model ->
                CpmEventItem(
                    model,
                    { item -> onEventClick(AttributionKeys.CPM_HomeJoysConsultQuestionView, item, title) },
                    loginRequiredState.hasAccessToken,
                    AttributionKeys.CPM_HomeJoysConsultQuestionView,
                    { toggleScrap(model, AttributionKeys.CPM_HomeJoysConsultQuestionView) },
                    12
                )
            }
        } else emptyList()
    }

    /** Loads the components once more and emits the list growing with each finished component. */
    private suspend fun loadHomeComponents(onLoaded: () -> Unit): Flow<List<ComponentItem>> =
        observeHomeComponents(null, null)
            .runningReduce { accumulated, items -> accumulated + items }
            .onCompletion { onLoaded() }

    /**
     * Gathers every per-model list and then flattens them, so nothing is returned until all
     * components are built. Because observeHomeComponents catches errors, a failure returns the
     * lists collected so far. For example, if the third model throws, only the first two models'
     * items come back.
     */
    private suspend fun collectHomeItems(): List<ComponentItem> =
        observeHomeComponents({ loadingState.value = true }, { loadingState.value = false })
            .toList(ArrayList())
            .flatten()

    /**
     * Called by HospitalByPlaceComponent through _getHospitalEvents. A failed Result returns an
     * empty list instead of throwing, and items are tagged CPM_HomePreferenceLocationView.
     */
    private suspend fun loadPreferenceEvents(hospitalId: Long, title: String): List<CpmEventCardItem> {
        val payload: PayloadEventMap = recommendEventByHospitalUseCase.recommendEventByHospital(hospitalId)
            .getOrNull() ?: return emptyList()
        return DataModelMapper.convertEventItem(payload, appState.eventItemOption).map { model ->
            CpmEventCardItem(
                model,
                { item -> onEventClick(AttributionKeys.CPM_HomePreferenceLocationView, item, title) },
                loginRequiredState.hasAccessToken,
                AttributionKeys.CPM_HomePreferenceLocationView,
                { toggleScrap(model, AttributionKeys.CPM_HomePreferenceLocationView) },
                8
            )
        }
    }

    private suspend fun loadRecentViewedEvents(title: String): List<CpmEventCardItem> {
        val event: Home.RecommendsEvent = getRecentViewedEventsUseCase.getRecentViewedEvents()
            .getOrNull() ?: return emptyList()
        return DataModelMapper.convertEventItem(event.payload, appState.eventItemOption).map { model ->
            CpmEventCardItem(
                model,
                { item -> onEventClick(AttributionKeys.CPM_HomeRecentViewEventView, item, title) },
                loginRequiredState.hasAccessToken,
                AttributionKeys.CPM_HomeRecentViewEventView,
                { toggleScrap(model, AttributionKeys.CPM_HomeRecentViewEventView) },
                8
            )
        }
    }

    /**
     * Uses the same 200 or error-body parsing and the same SUCCESS check as the counselling
     * loader. It returns bare models, because TreatmentFocusComponent gets its click and scrap
     * handlers separately through its builder.
     */
    private suspend fun loadTreatmentFocusEvents(eventId: Long): List<EventContentModel> {
        val response: Response<Home.RecommendsEvent> =
            treatmentFocusEventUseCase.repository.treatmentFocusEvent(eventId)
        var event: Home.RecommendsEvent? = null
        try {
            if (response.code() == 200) {
                event = response.body()
            } else {
                val errorJson = response.errorBody()?.string()
                if (errorJson != null) {
                    event = Gson().fromJson(errorJson, Home.RecommendsEvent::class.java)
                }
            }
        } catch (e: Exception) {
        }
        return if (event != null && event.code == "SUCCESS") {
            DataModelMapper.convertEventItem(event.payload, appState.eventItemOption)
        } else emptyList()
    }

    /**
     * Returns null for model types not listed, and mapNotNull in observeHomeComponents drops them,
     * so unknown types are skipped instead of failing. Branches that await deferredItems suspend
     * until their component is ready. Models are mapped one after another, so a slow component
     * delays every component after it.
     */
    private suspend fun createComponentItems(model: DynamicModel): List<ComponentItem>? {
        return when (model) {
            is DynamicModel.ShowCaseBanner -> {
                // The map returns the same template objects after setting their attribution key,
                // so the model's own banners are changed as well.
                val banners = model.banners.map { template ->
                    template.attributionKeys = AttributionKeys.CPM_HomeMainBannerView
                    template
                }
                listOf(ShowCaseBannerItem(model.id, banners, ::onClickBanner))
            }

            is DynamicModel.QuickMenuBanner -> {
                val builder = QuickMenuBuilder()
                builder.apply { _onBannerClick = { template -> onClickBanner(template) } }
                val callback = BannerClickCallback(1, builder._onBannerClick)
                // The quick menu has its own nested adapter. The cards are submitted into it
                // before the container is returned, so the carousel has content when it is bound.
                val adapter = DiffListAdapter(ComponentItemCallback())
                adapter.submit(emptyList(), null)
                val container = QuickMenuCarouselContainer(
                    model.id,
                    adapter,
                    CardPadding.Padding8,
                    CardPaddingModel(CardPadding.Padding24)
                )
                val cards = model.banners.map { template -> HomeMenuBannerCard(template, callback.onBannerClick) }
                adapter.submit(cards, null)
                listOfNotNull(container)
            }

            is DynamicModel.TvBanner -> {
                // A missing imageBanner gives an empty image list rather than a list holding null.
                val images = listOfNotNull(model.imageBanner)
                val padding = CardPaddingModel(top = CardPadding.Padding24, bottom = CardPadding.Padding24)
                listOf(
                    TvBannerItem(
                        model.id,
                        images,
                        model.textBanner,
                        padding,
                        { onClickBanner(model.textBanner) },
                        ::onClickBanner
                    )
                )
            }

            is DynamicModel.BottomBanner -> {
                val padding = CardPaddingModel(top = CardPadding.Padding24, bottom = CardPadding.Padding24)
                listOf(BottomBannerItem(model.id, model.banners, padding, ::onClickBanner))
            }

            is DynamicModel.TroubleGridEvent -> {
                // Tag clicks and event updates are no-ops here. Title and title-card clicks open
                // the given link, and event clicks and scraps go through the section's attribution
                // key.
                val preferenceStore = preferenceManager
                val keys = AttributionKeys.CPM_HomePreferenceTagEventview
                val builder = TroubleGridBuilder()
                builder.apply {
                    _onTitleClickByAllTag = { link -> openWebview(link) }
                    _onTitleCardClickBySelectedTag = { link -> openWebview(link) }
                    _onTagItemClick = { _ -> }
                    _onTroubleEventClick = { event -> onEventClick(keys, event, model.titleComponent.title) }
                    _onTroubleEventUpdated = { _ -> }
                    _onTroubleEventScrapClick = { event -> toggleScrap(event, keys) }
                }
                val callbacks = CallbackSet(
                    builder._onTitleClickByAllTag,
                    builder._onTitleCardClickBySelectedTag,
                    builder._onTagItemClick,
                    builder._onTroubleEventClick,
                    builder._onTroubleEventUpdated,
                    builder._onTroubleEventScrapClick
                )
                val component = TroubleGridComponent(
                    resourceManager, preferenceStore, model, recycledViewPool, keys, callbacks
                )
                // The grid can produce up to three rows: title, tag and events. Any row that is
                // null is dropped.
                listOfNotNull(component.titleItem, component.tagItem, component.eventItem)
            }

            is DynamicModel.RecommendCpm -> a_2.y(
                model.id,
                AttributionKeys.CPM_HomeRecommendCpmEventView,
                loginRequiredState,
                { openWebview(model.titleComponent.link) },
                { event -> onEventClick(AttributionKeys.CPM_HomeRecommendCpmEventView, event, model.titleComponent.title) }
            )

            is DynamicModel.LatestSalesEvents -> a_2.y(
                model.id,
                AttributionKeys.CPM_BrandNewEventViewAtHome,
                loginRequiredState,
                { openWebview(model.titleComponent.link) },
                { event -> onEventClick(AttributionKeys.CPM_BrandNewEventViewAtHome, event, model.titleComponent.title) }
            )

            is DynamicModel.RecommendPopularity -> a_2.y(
                model.id,
                AttributionKeys.CPM_HomeRecommendPopularEventView,
                loginRequiredState,
                { openWebview(model.titleComponent.link) },
                { event -> onEventClick(AttributionKeys.CPM_HomeRecommendPopularEventView, event, model.titleComponent.title) }
            )

            is DynamicModel.RecommendExclusive -> a_2.y(
                model.id,
                AttributionKeys.CPM_HomeYeoshinOnlyEventView,
                loginRequiredState,
                { openWebview(model.titleComponent.link) },
                { event -> onEventClick(AttributionKeys.CPM_HomeYeoshinOnlyEventView, event, model.titleComponent.title) }
            )

            is DynamicModel.HospitalCouponEvents -> {
                // The component's single item may be null, in which case this section adds nothing
                // to the list.
                val state = loginRequiredState
                val keys = AttributionKeys.CPM_ExclusiveCouponEventViewAtHome
                val builder = CouponEventsBuilder()
                builder.apply {
                    _onEventClick = { event -> onEventClick(keys, event, model.titleComponent.title) }
                    _onEventScrapClick = { event -> toggleScrap(event, keys) }
                }
                val callbacks = CouponEventCallbacks(builder._onEventClick, builder._onEventScrapClick)
                listOfNotNull(CouponEventsComponent(model, state, recycledViewPool, keys, callbacks).item)
            }

            is DynamicModel.RecommendRecentEvent -> {
                val state = loginRequiredState
                val keys = AttributionKeys.CPM_HomeRecentViewEventView
                val builder = RecentEventBuilder()
                builder.apply {
                    _onEventClick = { event -> onEventClick(keys, event, model.titleComponent.title) }
                    _onEventScrapClick = { event -> toggleScrap(event, keys) }
                    _onTitleMoreClick = { openWebview(model.titleComponent.link) }
                }
                val callbacks = ComponentCallbacks(
                    builder._onEventClick, builder._onEventScrapClick, builder._onTitleMoreClick
                )
                listOfNotNull(RecentEventComponent(model, state, recycledViewPool, keys, callbacks).item)
            }

            is DynamicModel.TreatmentCounselling -> {
                // Events for each treatment are not loaded here. The component gets viewModelScope
                // and a loader that calls loadTreatmentCounselling when it needs a treatment's
                // events.
                val builder = CounsellingBuilder()
                builder.apply {
                    _onCounsellingCardClick = { openWebview(model.titleComponent.link) }
                    _getCounsellingEvents = { treatmentId ->
                        loadTreatmentCounselling(treatmentId, model.titleComponent.title)
                    }
                    _onEventsUpdated = { _ -> }
                }
                val callbacks = ComponentCallbacks(
                    builder._onCounsellingCardClick, builder._getCounsellingEvents, builder._onEventsUpdated
                )
                listOfNotNull(
                    TreatmentCounsellingComponent(viewModelScope, model, recycledViewPool, callbacks).item
                )
            }

            is DynamicModel.RecommendTheme -> {
                // The theme loader wraps loadRecommendsEventsByThemes with the section title. The
                // same lambda is given to the builder and to IxviNixRouter.
                val builder = RecommendThemeBuilder()
                builder._onThemeClick = { link -> openWebview(link) }
                val getThemeEvents: suspend (Long) -> List<CpmEventItem> = { themeId ->
                    loadRecommendsEventsByThemes(themeId, model.titleComponent.title)
                }
                builder._getThemeEvents = getThemeEvents
                val callbacks = IxviNixRouter(builder._onThemeClick, getThemeEvents)
                RecommendThemeComponent(viewModelScope, model, recycledViewPool, callbacks).deferredItems.await()
            }

            is DynamicModel.TreatmentFocusTv -> {
                // A second TreatmentFocusBuilder is filled field by field with the first builder's
                // lambdas and passed to the component as its callbacks.
                val preferenceStore = preferenceManager
                val keys = AttributionKeys.CPM_HomeTreatmentFocusView
                val builder = TreatmentFocusBuilder()
                builder._onTitleClick = { link -> openWebview(link) }
                builder._onTvFocusItemClick = { link -> openWebview(link) }
                builder._onTreatmentEventClick = { event -> onEventClick(keys, event, model.titleComponent.title) }
                builder._onTreatmentScrap = { event -> toggleScrap(event, AttributionKeys.CPM_HomeTreatmentFocusView) }
                val getTreatmentEvents: suspend (Long) -> List<EventContentModel> = { eventId ->
                    loadTreatmentFocusEvents(eventId)
                }
                builder._getTreatmentEvents = getTreatmentEvents
                val callbacks = TreatmentFocusBuilder()
                callbacks._onTitleClick = builder._onTitleClick
                callbacks._onTvFocusItemClick = builder._onTvFocusItemClick
                callbacks._onTreatmentEventClick = builder._onTreatmentEventClick
                callbacks._onTreatmentScrap = builder._onTreatmentScrap
                callbacks._getTreatmentEvents = getTreatmentEvents
                TreatmentFocusComponent(
                    viewModelScope, resourceManager, preferenceStore, model, keys, callbacks
                ).deferredItems.await()
            }

            is DynamicModel.BestTroubleReview -> {
                val state = loginRequiredState
                val keys = AttributionKeys.CPM_HomeBestReviewView
                // onReviewClick is kept in a local so the builder and ReviewCallbacks share one
                // lambda instance.
                val builder = BestTroubleReviewBuilder(14, false)
                builder._onTitleClick = { link -> openWebview(link) }
                val onReviewClick = { link: String -> openWebview(link) }
                builder._onReviewClick = onReviewClick
                val callbacks = ReviewCallbacks(builder._onTitleClick, onReviewClick)
                BestTroubleReviewComponent(viewModelScope, state, model, keys, callbacks).deferredItems.await()
            }

            is DynamicModel.HospitalByPlace -> {
                // A location click re-emits on preferenceUpdates, which restarts the full-list
                // pipeline and cancels any full load still in progress. tryEmit does not suspend,
                // so it can be called from this plain lambda.
                val preferenceStore = preferenceManager
                val state = loginRequiredState
                val builder = HospitalByPlaceBuilder()
                builder.apply {
                    _onTitleClick = { link, _ -> openWebview(link) }
                    _onLocationClick = { preferenceUpdates.tryEmit(Unit) }
                    _onHospitalClick = { link -> openWebview(link) }
                    _onBeforeLoginEvent = { _ -> BaseViewModel.dismissDialog() }
                    _onEventsUpdated = { _ -> }
                    _getHospitalEvents = { hospitalId ->
                        loadPreferenceEvents(hospitalId, model.titleComponent.title)
                    }
                }
                val callbacks = CallbackSet(
                    builder._onTitleClick,
                    builder._onLocationClick,
                    builder._onHospitalClick,
                    builder._onBeforeLoginEvent,
                    builder._onEventsUpdated,
                    builder._getHospitalEvents
                )
                HospitalByPlaceComponent(
                    viewModelScope, appState, preferenceStore, model, hasPlacesState, state, recycledViewPool, callbacks
                ).deferredItems.await()
            }

            is DynamicModel.YeoshinTvCarouselEvents -> {
                // The title opens the configured TV list URL, and each TV card opens its own
                // template link.
                val builder = TvCarouselBuilder()
                builder.apply {
                    _onTitleClick = { openWebview(webviewUrlConfiguration.tvListUrl) }
                    _onTvEventClick = { template: TvTemplate -> openWebview(template.link) }
                }
                J1_2.d
                val callback = J1_2(builder._onTitleClick, builder._onTvEventClick)
                val title = model.titleComponent.title
                val padding = CardPaddingModel(top = CardPadding.Padding24, bottom = CardPadding.Padding16)
                // Each TV template becomes one carousel item, with a thumbnail built from its
                // videoId and videoThumbnailImage.
                val items = model.tvs.map { template ->
                    TvCarouselItem(
                        template.id,
                        template,
                        ImageTemplate.from(template.videoId, template.videoThumbnailImage),
                        callback.c
                    )
                }
                val adapter = AdapterFactory.create(ComponentItemCallback(), items, null)
                listOfNotNull(TvCarouselComponent(model.id, title, adapter, padding, callback.b))
            }

            is DynamicModel.HospitalFocus -> {
                // Unlike the other event sections, this component is not given the recycled view
                // pool.
                val state = loginRequiredState
                val keys = AttributionKeys.CPM_HospitalFocusEventViewAtHome
                val builder = HospitalFocusBuilder()
                builder.apply {
                    _onHospitalClick = { link -> openWebview(link) }
                    _onEventClick = { event -> onEventClick(keys, event, model.titleComponent.title) }
                    _onEventScrapClick = { event -> toggleScrap(event, keys) }
                }
                val callbacks = ComponentCallbacks(
                    builder._onHospitalClick, builder._onEventClick, builder._onEventScrapClick
                )
                listOfNotNull(HospitalFocusComponent(model, state, keys, callbacks).item)
            }

            is DynamicModel.LowPriceSalesEvents -> a_2.y(
                model.id,
                AttributionKeys.CPM_LowPriceEventViewAtHome,
                loginRequiredState,
                { openWebview(model.titleComponent.link) },
                { event -> onEventClick(AttributionKeys.CPM_LowPriceEventViewAtHome, event, model.titleComponent.title) }
            )

            is DynamicModel.FastlaneFooter -> listOf(FastlaneFooterItem())

            else -> null
        }
    }

    /**
     * Called by RecommendThemeComponent for a theme id. Parsing follows the same 200 or error-body
     * path and the same SUCCESS check as the counselling loader, with items tagged
     * CPM_HomeRecommendThemeView.
     */
    private suspend fun loadRecommendsEventsByThemes(themeId: Long, title: String): List<CpmEventItem> {
        val response: Response<Home.RecommendsEvent> =
            recommendsEventsByThemesUseCase.repository.recommendsEventsByThemes(themeId)
        var event: Home.RecommendsEvent? = null
        try {
            if (response.code() == 200) {
                event = response.body()
            } else {
                val errorJson = response.errorBody()?.string()
                if (errorJson != null) {
                    event = Gson().fromJson(errorJson, Home.RecommendsEvent::class.java)
                }
            }
        } catch (e: Exception) {
        }
        return if (event != null && event.code == "SUCCESS") {
            DataModelMapper.convertEventItem(event.payload, appState.eventItemOption).map { model ->
                CpmEventItem(
                    model,
                    { item -> onEventClick(AttributionKeys.CPM_HomeRecommendThemeView, item, title) },
                    loginRequiredState.hasAccessToken,
                    AttributionKeys.CPM_HomeRecommendThemeView,
                    { toggleScrap(model, AttributionKeys.CPM_HomeRecommendThemeView) },
                    8
                )
            }
        } else emptyList()
    }

    /**
     * The emit is launched, so callers need not be in a coroutine. If homeActions has had no
     * subscriber yet, the action is lost.
     */
    fun sendAction(action: HomeAction) {
        viewModelScope.launch { refreshEvents.emit(action) }
    }

    /** 홈 컴포넌트 플로우 반환 */
    suspend fun observeHomeComponents(
        onStart: (() -> Unit)?,
        onFinish: (() -> Unit)?
    ): Flow<List<ComponentItem>> {
        // getHomeComponents is called when this suspend function runs, before anyone collects the
        // flow.
        val components = getHomeComponentsUseCase.getHomeComponents()
        // The first flowOn moves fetching to IO. The second moves the timestamp update and
        // createComponentItems to Default, while onStart, onCompletion and catch run in the
        // collector's context. onCompletion also runs when the flow fails or is cancelled, before
        // catch. catch clears loadingState and ends the flow normally, so collectors get a
        // shortened list instead of an exception. Exceptions raised downstream by the collector
        // are not caught here.
        return components
            .flowOn(Dispatchers.IO)
            .onEach { lastRefreshedAt = LocalDateTime.now() }
            .mapNotNull { model -> createComponentItems(model) }
            .flowOn(Dispatchers.Default)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinish?.invoke() }
            .catch { loadingState.value = false }
    }

    /**
     * True only when both the stored preference and the app state enable interests.
     */
    fun isInterestFeatureEnabled(): Boolean = preferenceManager.isInterestEnabled() && appState.isInterestActive

    /**
     * Returns without touching any state when there is no access token. On failure both LiveData
     * values stay unchanged. The values are set directly, so this must run on the main thread, as
     * it does when launched from init in viewModelScope.
     */
    suspend fun loadMyInteresting() {
        if (!loginRequiredState.hasAccessToken) return

        myInterestingUseCase.getMyInteresting().onSuccess { response: Interesting.MyRS ->
            val payload: PayloadMyInterestingMap = response.payload
            val places: List<PlaceTemplate> = payload.places
            // True when at least one place is registered. An empty place list gives false.
            hasPlacesState.value = places.isNotEmpty()
            registeredState.value = payload.registered
        }
    }

    /**
     * Navigation is launched in viewModelScope, and the returned Job belongs to that scope.
     */
    fun onClickBanner(template: BannerTemplate): Job =
        viewModelScope.launch { openWebview(template.link) }

    /**
     * The detail URL is built from the event id and the section title.
     */
    fun openEventDetail(model: EventContentModel, title: String) {
        viewModelScope.launch { openWebview(webviewUrlConfiguration.eventDetailUrl(model.eventId, title)) }
    }

    /**
     * Attribution is recorded before navigation, so the event is tracked even if opening the page
     * fails.
     */
    fun onEventClick(attributionKeys: AttributionKeys, model: EventContentModel, title: String) {
        trackAttributionEvent(attributionKeys, model.attributionCommonEventProperty)
        openEventDetail(model, title)
    }

    /**
     * The lambda becomes loadHomeComponents' completion callback. It runs when that load ends,
     * including when a newer refresh cancels it.
     */
    fun refreshHome() {
        viewModelScope.launch { interestingUpdates.emit { lastRefreshedAt = LocalDateTime.now() } }
    }

    /**
     * Logged-out users only trigger dismissDialog, and no request is sent.
     */
    fun toggleScrap(model: EventContentModel, attributionKeys: AttributionKeys) {
        if (!loginRequiredState.hasAccessToken) {
            BaseViewModel.dismissDialog()
            return
        }
        // The request asks for the opposite of the current state: if isScrapState holds true,
        // scrap is called with false. The cast throws if isScrapState is not a MutableStateFlow.
        val isScrap = !(model.isScrapState as MutableStateFlow<Boolean>).value
        viewModelScope.launch { eventItemScrapUseCase.scrap(model, isScrap, attributionKeys) }
    }

    /**
     * The registration is released before the base class clears itself.
     */
    override fun onCleared() {
        cleanupHandle.release()
        super.onCleared()
    }

    companion object {
        /**
         * Static, so lambdas inside components can navigate without a view model reference. The
         * URL is paired with the key extra_url in the NavigationRequest posted to
         * NavigationController.events.
         */
        @JvmStatic
        fun openWebview(webviewUrl: String) {
            NavigationController.events.post(
                NavigationRequest(2131361961, e0_2.k(Pair("extra_url", webviewUrl)))
            )
        }
    }
}

/*
 * Builds the home screen's content and handles what its cards trigger: a stream of server-defined
 * sections becomes card lists in one shared diff list, and clicks, scraps, login prompts and
 * popups route back here. Two pipelines started in init feed that list. Scroll-position emissions
 * load sections one by one and submit the growing list after each. refreshHome emissions reload
 * everything and submit it once. Both run through loadHomeComponents, which fetches DynamicModel
 * items off the main thread and passes each to buildDynamicComponent for its cards. Event taps end
 * in logEventClick, and scrap taps in toggleScrap, which first checks for an access token.
 */
package app.ui.actions

import kotlinx.coroutines.flow.SharingStarted
import app.ui.logAttributionEvent
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.async2.UserPropertyFetcher
import app.banner.BannerClickCallback
import app.callbacks.TreatmentFocusCallbacks
import app.camera.CameraSurfaceResolver
import app.common.LocalizedStringResolver
import app.core.BundleFactory
import app.core.EventCarouselFactory
import kotlinx.coroutines.flow.toList
import app.delegate.EventClickCallbacks
import app.delegate.ThemeCallbacks
import app.dialog.EventBus
import app.dialog.ItemEvent
import app.dialog.MoveAction
import app.dialog.LoginAction
import app.dialog.PopupEventBus
import app.dialog.ShowPopupEvent
import app.focus.TreatmentFocusBuilder
import app.handler.SectionCallbacks
import app.holder.CardCallbacks
import app.home.RefreshReason
import app.home.cards.BestReviewCarouselHolder
import app.home.cards.BottomBannerCard
import app.home.cards.ConsultationCarouselModel
import app.home.cards.ConsultationTreatmentCallbacks
import app.home.cards.FooterLinksCell
import app.home.cards.HomeBannerTvCard as HomeBannerTvCardModel
import app.home.cards.HomeCouponSection
import app.home.cards.HomeHospitalSection
import app.home.cards.HomeShowCaseBannerCard
import app.home.cards.HomeYeoshinTvCard as HomeYeoshinTvCardModel
import app.home.cards.HomeYeoshinTvCarouselCard as HomeYeoshinTvCarouselCardModel
import app.home.cards.HospitalByPlaceBuilder
import app.home.cards.HospitalCouponEventBuilder
import app.home.cards.HospitalFocusBinder
import app.home.cards.HospitalFocusBuilder
import app.home.cards.ItemDiffCallback
import app.home.cards.QuickMenuBannerBuilder
import app.home.cards.RecentEventCallbackBuilder
import app.home.cards.RecommendMuchOrderCallbacks
import app.home.cards.RecommendMuchOrderState
import app.home.cards.RecommendRecentEventsBuilder
import app.home.cards.RecommendThemeController
import app.home.cards.TreatmentCounselingController
import app.home.cards.TreatmentCounsellingBuilder
import app.home.cards.TreatmentFocusPresenter
import app.home.cards.TroubleGridEventBuilder
import app.home.cards.TroubleGridEventSection
import app.home.cards.YeoshinTvCarouselBuilder
import app.imagepicker.ThrottledLiveData
import app.list.DiffListFactory
import app.list.DiffListManager
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.RemoteConfigReaderKt
import app.remoteconfig.UserSession
import app.review.BestTroubleReviewBuilder
import datastore.DataStoreUseCase as CoroutineScopeHolder
import app.support2.AppBarDragCallback
import app.theme.RecommendThemeBuilder
import app.ui.AppViewModel
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import app.ui.cell.EventXLargeHorizontalCell
import app.usecase.CountScrapsUseCase
import app.usecase.FetchRecommendedEventsUseCase
import app.usecase.HomeEventFetcher
import app.usecase.HomeRepositoryHolder
import app.usecase.HomeRepositoryHolderAlt
import app.usecase.HomeRepositoryHolderTwo
import app.usecase.HomeSectionLoader
import app.usecase.MyInterestingUseCase
import app.usecase.RecommendsEventUseCase
import app.usecase.ScrapToggler
import app.ui.layout.BannerVisibilityTracker
import ui.targets.RecyclerViewStateModel
import jalvitro.mobile.domain.attribution.AttributionProperties
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import app.list.DiffListFactory as G0_2
import app.home.cards.TitleItemCallbacks as K1_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.PayloadMyInterestingMap
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.network.my.Interesting
import jalvitro.mobile.domain.model.network.remoteconfig.response.ExperimentUsabilityChange
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.PlaceTemplate
import jalvitro.mobile.domain.model.template.TvTemplate
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.ui.component.home.HomeMenuBannerCard
import jalvitro.mobile.ui.component.home.QuickMenuCarouselContainer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The opt-in is needed because init uses flatMapLatest and mapLatest. The cards built here hold
 * lambdas that capture this instance, so every tap in a section comes back to methods of this
 * class.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    appContext: Context,
    private val getHomeComponentsUseCase: HomeSectionLoader,
    private val getRecentViewedEventsUseCase: RecommendsEventUseCase,
    private val getRecommendsConsultationTreatmentsUseCase: FetchRecommendedEventsUseCase,
    private val treatmentCounsellingEventByTreatmentUseCase: HomeRepositoryHolderAlt,
    private val treatmentFocusEventUseCase: HomeRepositoryHolderTwo,
    private val recommendsEventsByThemesUseCase: HomeRepositoryHolder,
    private val recommendEventByHospitalUseCase: HomeEventFetcher,
    private val pref: UserSession,
    private val myInterestingUseCase: MyInterestingUseCase,
    val appState: ApplicationStateManager,
    private val eventItemScrapUseCase: ScrapToggler,
    val eventCountUseCase: CountScrapsUseCase,
    val resourceManager: LocalizedStringResolver,
    @JvmField val remoteConfigsManager: RemoteConfigReaderKt,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    private val ixviNixRouter: CameraSurfaceResolver,
    private val homeFloatingUseCase: CameraSurfaceResolver,
    getInviteCodeUseCase: CoroutineScopeHolder,
    val recentUserPropertyUseCase: UserPropertyFetcher
) : AppViewModel() {
    /**
     * The single home list that both init pipelines submit whole lists to; it starts empty, and
     * whichever pipeline submits last decides what is shown. getHomeList hands it to the screen.
     */
    @JvmField val nestedAdapterRecycledPool: DiffListManager =
        DiffListFactory.create(ItemDiffCallback(), emptyList<Any>(), null)
    /**
     * Passed into the builders of many sections, so their nested horizontal lists share one pool
     * of view holders across sections instead of each keeping its own.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Starts at construction and is reset to now for each section model loadHomeComponents
     * receives, so it records when the last section arrived, not when a load began. That write
     * happens on the Default dispatcher.
     */
    @JvmField var lastRefreshTime: LocalDateTime = LocalDateTime.now()
    private val accessTokenState = ThrottledLiveData<Int>()
    val accessTokenStateFlow: LiveData<Int> = accessTokenState
    /**
     * Set to 0 when a full reload starts and to 1 when it completes (loadAllHomeComponents); the
     * incremental load passes no hooks and leaves it untouched.
     */
    private val loadingState = ThrottledLiveData<Int>()

    /**
     * True while a full reload runs and false once it completes; popupStateFlow exposes this same
     * mutable instance, not a read-only view.
     */
    private val popupState = MutableStateFlow(false)
    val popupStateFlow = popupState
    /**
     * refreshHomeComponents emits reasons here. With no replay and no buffer, a reason emitted
     * while nothing collects is lost, and emit suspends its coroutine until every current
     * collector has taken the value.
     */
    val refreshEvents = MutableSharedFlow<RefreshReason>()
    /**
     * Refresh signals without a payload; the home list's scroll listener emits into it
     * (EmitUnitCollector). No replay, so a signal with no collector is dropped.
     */
    val refreshFlow = MutableSharedFlow<Unit>()

    /**
     * Receives the scroll position whose incremental load just ended, posted from loadHomeFlow's
     * completion hook; it starts at 0.
     */
    val homeLiveData = MutableLiveData(0)
    /** Reports home items shown on screen; case 1 of HomeEventHandler logs each impression. */
    val targetTracker = BannerVisibilityTracker(HomeEventHandler(this, 1))
    /** The tracker seen from the home list's layout registration (TaskRunner case 0). */
    val layoutWatcher: BannerVisibilityTracker get() = targetTracker
    /** One-shot navigation events for the home screen; set, then cleared to null so none replays. */
    val homeEvent = MutableLiveData<HomeSingleEvent?>()
    /**
     * An identity map followed by distinctUntilChanged, so observers see only changes: posting 0
     * after 0 produces nothing, while 0 then 3 produces 3.
     */
    val homeLiveDataTransformed: LiveData<Int> = homeLiveData.map { position: Int -> position }
        .distinctUntilChanged()

    /**
     * Starts as (false, false); tagSelectionState is its read-only view.
     */
    val selectedTagState = MutableStateFlow<Pair<Boolean, Boolean>>(Pair(false, false))
    val tagSelectionState: StateFlow<Pair<Boolean, Boolean>> = selectedTagState
    /**
     * The selected tag index, exposed read-only as selectedTagPosition; every full reload resets
     * it to 0 right after submitting the new list.
     */
    val selectedTagStateFlow = MutableStateFlow(0)
    val selectedTagPosition: StateFlow<Int> = selectedTagStateFlow
    /**
     * True when the user's interesting places come back non-empty (fetchMyInterestingPlaces).
     * HomeHospitalSection receives this LiveData object itself, not its current value, so it can
     * observe later changes.
     */
    private val searchKeywordState = MutableLiveData(false)
    /** Set by the location consent prompt on home: true when the user agreed, false when declined. */
    val locationConsent = MutableLiveData<Boolean>()
    /** The consent answers as a flow (HomeLifecycleContinuation collects it while home is started). */
    val locationPermissionCheck: Flow<Boolean> get() = locationConsent.asFlow()
    /** Whether home's map can show the user's location (set from the fragment's permission state). */
    val mapState = MutableStateFlow(MapState.MAP_DISABLED)
    /** The last consent answer home handled. */
    var mapPermissionReceived: Boolean? = null
        private set

    /** A consent answer reached home: kept as handled (no evidence beyond HomeLifecycleContinuation). */
    fun onMapPermissionReceived(agreed: Boolean) {
        mapPermissionReceived = agreed
    }
    /**
     * Set to the registered flag of the interests payload by fetchMyInterestingPlaces; it stays
     * unset when there is no token or the fetch fails.
     */
    val scrollPositionState = MutableLiveData<Boolean>()
    /**
     * Drives the incremental load, and each position emitted restarts it. The replay of one lets
     * the init collector get the first 0 even if it subscribes after the emit. A new position
     * cancels a load still running (flatMapLatest).
     */
    val scrollPositionStateFlow = MutableSharedFlow<Int>(replay = 1)
    /**
     * Drives the full reload; refreshHome emits 0 here. A SharedFlow passes repeated values on, so
     * every refreshHome reloads even though the value is always 0. The replay of one hands the
     * last request to a collector that subscribes later.
     */
    val hasHospitalEventsState = MutableSharedFlow<Int>(replay = 1)
    /** Signals a hospital-events refresh; no evidence beyond SharedFlowEmitter (emitHospitalEvents). */
    val hospitalEvents = MutableSharedFlow<Unit>()
    /**
     * Wraps refreshHome as the callback of an AppBarDragCallback; onCleared releases it before
     * calling the base class.
     */
    private val scopeJob = AppBarDragCallback { refreshHome() }

    /**
     * The value stays "" until the data store emits.
     */
    val registeredState: StateFlow<String> = getInviteCodeUseCase()
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    init {
        // The interest fetch launched below runs at once (viewModelScope is Main.immediate) and reads
        // the base class's session, which members injection sets only after construction: it is
        // this view model's own session.
        preferenceManager = pref
        // The message is a non-empty constant, so the isEmpty check always passes. An
        // IllegalStateException from getting or logging to Crashlytics is dropped so it cannot
        // break construction.
        val message = "call refresh Home: init HomeViewModel"
        if (!TextUtils.isEmpty(message)) {
            try {
                FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
            } catch (e: IllegalStateException) {
            }
        }
        // Runs the interest fetch in its own coroutine. It returns at once when there is no access
        // token, and a failed result changes nothing.
        viewModelScope.launch {
            fetchMyInterestingPlaces()
        }
        // Incremental load: each position starts loadHomeFlow, and its cumulative lists are
        // submitted one after another. For section A with two cards and then B with one, the list
        // gets [A1, A2] and then [A1, A2, B1]. A new position cancels the running load, and catch
        // swallows any error, which also ends this collection.
        scrollPositionStateFlow
            .flatMapLatest { position ->
                loadHomeFlow { homeLiveData.postValue(position) }
            }
            .onEach { items -> nestedAdapterRecycledPool.submitList(items, null) }
            .catch { }
            .launchIn(viewModelScope)
        // Starts the first incremental load with position 0; it is launched after the collector
        // above, and the replay covers a late subscription.
        viewModelScope.launch {
            scrollPositionStateFlow.emit(0)
        }
        // Full reload: each request collects every section, submits the flattened list in one step
        // and then resets the selected tag to 0. mapLatest cancels a reload still in progress when
        // another request arrives, so only the newest one submits.
        hasHospitalEventsState
            .mapLatest { loadAllHomeComponents() }
            .onEach { items -> nestedAdapterRecycledPool.submitList(items, null) }
            .onEach { selectedTagStateFlow.value = 0 }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * The repository call is outside the try, so an exception from the call itself reaches the
     * caller; only reading the response is guarded. A 200 uses its body, anything else tries to
     * read the error body into the same model, and cells are built only when the parsed code is
     * SUCCESS. A 200 with a null body, or an error body that does not parse, yields an empty list.
     */
    suspend fun fetchTreatmentCounsellingEvents(
        treatmentId: Long,
        headerTitle: String
    ): List<EventMediumVerticalCellWithBorderCell> {
        val response: Response<Home.RecommendsEvent> =
            treatmentCounsellingEventByTreatmentUseCase.repository.treatmentCounsellingEventByTreatment(treatmentId)
        val data: Home.RecommendsEvent? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                val body: ResponseBody? = response.errorBody()
                // string() reads and consumes the error body; malformed JSON makes Gson throw, and
                // the catch turns that into null.
                body?.string()?.let { Gson().fromJson(it, Home.RecommendsEvent::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        // The token state is read once per cell while the list is built, so a cell's
        // hasAccessToken does not follow a later login. Click logs carry headerTitle, and scraps
        // use the consultation-question key.
        return if (data != null && data.code == "SUCCESS") {
            DataModelMapper.convertEventItem(data.payload, appState.scrapEventIds)
                .map { item ->
                    EventMediumVerticalCellWithBorderCell(
                        item,
                        { content: EventContentModel -> logEventClick(content, headerTitle) },
                        hasAccessToken = createLoginRequiredState().hasAccessToken,
                        attributionKeys = AttributionKeys.CPM_HomeJoysConsultQuestionView,
                        onClickScrap = { toggleScrap(item, AttributionKeys.CPM_HomeJoysConsultQuestionView) }
                    )
                }
        } else {
            emptyList()
        }
    }

    /**
     * The cumulative form of loadHomeComponents, with no start or end hooks. runningReduce emits
     * the first section's cards, then the list with each later section appended, and nothing at
     * all for an empty stream. onCompletion runs onLoaded on a normal end, on an error and on
     * cancellation alike, so the position is posted even when flatMapLatest cancels this load.
     */
    private suspend fun loadHomeFlow(onLoaded: () -> Unit): Flow<List<Any>> {
        val components = loadHomeComponents(null, null)
        return components
            .runningReduce { accumulated, items -> accumulated + items }
            .onCompletion { onLoaded() }
    }

    /**
     * The all-at-once form. The hooks set loadingState to 0 and popupState to true at the start,
     * then to 1 and false at completion. toList waits for every section, and since
     * loadHomeComponents swallows errors, a failure after two sections still returns the cards of
     * those two sections, flattened.
     */
    private suspend fun loadAllHomeComponents(): List<Any> {
        val components = loadHomeComponents(
            { loadingState.value = 0; popupState.value = true },
            { loadingState.value = 1; popupState.value = false }
        )
        return components.toList().flatten()
    }

    /**
     * A failed Result gives an empty list. Otherwise each event becomes an extra-large horizontal
     * cell that uses the preference-location key for clicks and scraps.
     */
    suspend fun fetchLocationEvents(
        hospitalId: Long,
        headerTitle: String
    ): List<EventXLargeHorizontalCell> {
        val result: PayloadEventMap? = recommendEventByHospitalUseCase.loadRecommendEventByHospital(hospitalId).getOrNull()
        if (result == null) {
            return emptyList()
        }
        return DataModelMapper.convertEventItem(result, appState.scrapEventIds)
            .map { item ->
                EventXLargeHorizontalCell(
                    item,
                    { content: EventContentModel -> logEventClick(content, headerTitle) },
                    hasAccessToken = createLoginRequiredState().hasAccessToken,
                    attributionKeys = AttributionKeys.CPM_HomePreferenceLocationView,
                    onClickScrap = { toggleScrap(item, AttributionKeys.CPM_HomePreferenceLocationView) }
                )
            }
    }

    /**
     * Same shape as fetchLocationEvents, but it maps the payload of the recently viewed events.
     * Only the use case's Result decides failure, so no status code or SUCCESS check happens here.
     */
    suspend fun fetchRecentViewedEvents(
        headerTitle: String
    ): List<EventXLargeHorizontalCell> {
        val result: Home.RecommendsEvent? = getRecentViewedEventsUseCase.fetchRecommendsEvent().getOrNull()
        if (result == null) {
            return emptyList()
        }
        return DataModelMapper.convertEventItem(result.payload, appState.scrapEventIds)
            .map { item ->
                EventXLargeHorizontalCell(
                    item,
                    { content: EventContentModel -> logEventClick(content, headerTitle) },
                    hasAccessToken = createLoginRequiredState().hasAccessToken,
                    attributionKeys = AttributionKeys.CPM_HomeRecentViewEventView,
                    onClickScrap = { toggleScrap(item, AttributionKeys.CPM_HomeRecentViewEventView) }
                )
            }
    }

    /**
     * Unlike the other fetches, it returns plain event models with no cells or click wiring; the
     * TreatmentFocusTv branch hands it to its presenter as the per-treatment loader. Status
     * handling matches fetchTreatmentCounsellingEvents.
     */
    suspend fun fetchRecommendsEventsByTreatment(
        treatmentId: Long
    ): List<EventContentModel> {
        val response: Response<Home.RecommendsEvent> =
            treatmentFocusEventUseCase.repository.getTreatmentFocusEvents(treatmentId)
        val data: Home.RecommendsEvent? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                val body: ResponseBody? = response.errorBody()
                body?.string()?.let { Gson().fromJson(it, Home.RecommendsEvent::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        return if (data != null && data.code == "SUCCESS") {
            DataModelMapper.convertEventItem(data.payload, appState.scrapEventIds)
        } else {
            emptyList()
        }
    }

    /**
     * Maps one server section to the cards it shows, or to null for unlisted types, so that
     * mapNotNull drops them. Every branch wires taps back to this view model. Branches that end in
     * items.await() suspend until that section's controller has its items ready. The others build
     * their cards straight from the model.
     */
    private suspend fun buildDynamicComponent(model: DynamicModel): List<Any>? {
        return when (model) {
            is DynamicModel.ShowCaseBanner -> {
                // The map sets the attribution key on each banner template in place and returns
                // the same object, so the model's own banners carry the main-banner key.
                listOf(
                    HomeShowCaseBannerCard(
                        model.id,
                        model.banners.map { template ->
                            template.attributionKeys = AttributionKeys.CPM_HomeMainBannerView
                            template
                        },
                        ::onClickBanner
                    )
                )
            }

            is DynamicModel.QuickMenuBanner -> {
                // The builder's click handler is copied into a BannerClickCallback, and every menu
                // card gets that callback's handler, so all cards in the carousel open banners
                // through onClickBanner.
                val builder = QuickMenuBannerBuilder().apply {
                    _onBannerClick = { template: BannerTemplate -> onClickBanner(template) }
                }
                val callback = BannerClickCallback(builder._onBannerClick)
                // A fresh nested diff list for each quick-menu section. The container is built
                // while the list is still empty, and the banner cards are submitted right after,
                // so the container holds the list they arrive in.
                val bannerList = DiffListFactory.create(ItemDiffCallback(), emptyList<Any>(), null)
                val container = QuickMenuCarouselContainer(
                    model.id,
                    bannerList,
                    CardPadding.Padding8,
                    CardPaddingModel(CardPadding.Padding24)
                )
                bannerList.submitList(
                    model.banners.map { banner ->
                        HomeMenuBannerCard(banner, callback.onBannerClick)
                    },
                    null
                )
                listOfNotNull(container)
            }

            is DynamicModel.TvBanner -> {
                // listOfNotNull turns a missing image banner into an empty list. The first click
                // handler always opens the text banner, and the second opens whichever banner it
                // is given.
                listOf(
                    HomeBannerTvCardModel(
                        model.id,
                        listOfNotNull(model.imageBanner),
                        model.textBanner,
                        CardPaddingModel(bottom = CardPadding.Padding24, top = CardPadding.Padding24),
                        { onClickBanner(model.textBanner) },
                        ::onClickBanner
                    )
                )
            }

            is DynamicModel.BottomBanner -> {
                listOf(
                    BottomBannerCard(
                        model.id,
                        model.banners,
                        CardPaddingModel(bottom = CardPadding.Padding24, top = CardPadding.Padding24),
                        ::onClickBanner
                    )
                )
            }

            is DynamicModel.TroubleGridEvent -> {
                // The title, tag and update handlers are left empty, so only event taps (log, then
                // open) and scrap taps do anything. The section receives the handlers only by
                // slot, first to sixth, so changing their order changes which handler a tap
                // reaches.
                val keys = AttributionKeys.CPM_HomePreferenceTagEventview
                val builder = TroubleGridEventBuilder().apply {
                    _onTitleClickByAllTag = { }
                    _onTitleCardClickBySelectedTag = { }
                    _onTagItemClick = { }
                    _onTroubleEventClick = { event: EventContentModel ->
                        logEventViewWithAttribution(keys, event, "")
                    }
                    _onTroubleEventUpdated = { }
                    _onTroubleEventScrapClick = { event: EventContentModel -> toggleScrap(event, keys) }
                }
                val callbacks = SectionCallbacks().apply {
                    first = builder._onTitleClickByAllTag
                    second = builder._onTitleCardClickBySelectedTag
                    third = builder._onTagItemClick
                    fourth = builder._onTroubleEventClick
                    fifth = builder._onTroubleEventUpdated
                    sixth = builder._onTroubleEventScrapClick
                }
                val section = TroubleGridEventSection(
                    resourceManager,
                    userSession(),
                    model,
                    recycledViewPool,
                    keys,
                    callbacks
                )
                // Each of the three parts may be null and is then left out, so the section adds up
                // to three cards.
                listOfNotNull(section.titleCard, section.tagCarousel, section.eventGrid)
            }

            is DynamicModel.RecommendCpm -> {
                // All the event-section carousels like this one go through eventCarousel with
                // their own attribution key, which is used both for the click log and for scraps.
                // The login state is read once, when the section is built.
                eventCarousel(
                    model.id,
                    AttributionKeys.CPM_HomeRecommendCpmEventView,
                    createLoginRequiredState(),
                    { model },
                    { event: EventContentModel ->
                        logEventViewWithAttribution(AttributionKeys.CPM_HomeRecommendCpmEventView, event, "")
                    }
                )
            }

            is DynamicModel.LatestSalesEvents -> {
                eventCarousel(
                    model.id,
                    AttributionKeys.CPM_BrandNewEventViewAtHome,
                    createLoginRequiredState(),
                    { model },
                    { event: EventContentModel ->
                        logEventViewWithAttribution(AttributionKeys.CPM_BrandNewEventViewAtHome, event, "")
                    }
                )
            }

            is DynamicModel.RecommendPopularity -> {
                eventCarousel(
                    model.id,
                    AttributionKeys.CPM_HomeRecommendPopularEventView,
                    createLoginRequiredState(),
                    { model },
                    { event: EventContentModel ->
                        logEventViewWithAttribution(AttributionKeys.CPM_HomeRecommendPopularEventView, event, "")
                    }
                )
            }

            is DynamicModel.RecommendExclusive -> {
                eventCarousel(
                    model.id,
                    AttributionKeys.CPM_HomeYeoshinOnlyEventView,
                    createLoginRequiredState(),
                    { model },
                    { event: EventContentModel ->
                        logEventViewWithAttribution(AttributionKeys.CPM_HomeYeoshinOnlyEventView, event, "")
                    }
                )
            }

            is DynamicModel.HospitalCouponEvents -> {
                // The login state is captured at build time and passed to the coupon section. Taps
                // log with the coupon key and scraps use the same key; a null coupon card leaves
                // the section out.
                val state: LoginRequiredState = createLoginRequiredState()
                val keys = AttributionKeys.CPM_ExclusiveCouponEventViewAtHome
                val builder = HospitalCouponEventBuilder().apply {
                    _onEventClick = { event: EventContentModel -> logEventViewWithAttribution(keys, event, "") }
                    _onEventScrapClick = { event: EventContentModel -> toggleScrap(event, keys) }
                }
                val callbacks = EventClickCallbacks(builder._onEventClick, builder._onEventScrapClick)
                listOfNotNull(HomeCouponSection(model, state, recycledViewPool, keys, callbacks).couponCard)
            }

            is DynamicModel.RecommendRecentEvent -> {
                // The title's more-link gets an empty handler, so only event and scrap taps act in
                // this section.
                val state: LoginRequiredState = createLoginRequiredState()
                val keys = AttributionKeys.CPM_HomeRecentViewEventView
                val builder = RecentEventCallbackBuilder().apply {
                    _onEventClick = { event: EventContentModel -> logEventViewWithAttribution(keys, event, "") }
                    _onEventScrapClick = { event: EventContentModel -> toggleScrap(event, keys) }
                    _onTitleMoreClick = { }
                }
                val callbacks = CardCallbacks(
                    builder._onEventClick,
                    builder._onEventScrapClick,
                    builder._onTitleMoreClick
                )
                listOfNotNull(RecommendRecentEventsBuilder(model, state, recycledViewPool, keys, callbacks).card)
            }

            is DynamicModel.TreatmentCounselling -> {
                // The controller receives fetchTreatmentCounsellingEvents as its event loader,
                // along with viewModelScope. The card-click and update handlers are empty.
                val builder = TreatmentCounsellingBuilder().apply {
                    _onCounsellingCardClick = { }
                    _getCounsellingEvents = { treatmentId: Long, headerTitle: String ->
                        fetchTreatmentCounsellingEvents(treatmentId, headerTitle)
                    }
                    _onEventsUpdated = { }
                }
                val callbacks = CardCallbacks(
                    builder._onCounsellingCardClick,
                    builder._getCounsellingEvents,
                    builder._onEventsUpdated
                )
                listOfNotNull(
                    TreatmentCounselingController(viewModelScope, model, recycledViewPool, callbacks).card
                )
            }

            is DynamicModel.RecommendTheme -> {
                // Theme taps go to HomeEventHandler case 9, and theme events load through
                // fetchRecommendsEventsByThemes. The branch returns only after the controller's
                // items are ready.
                val builder = RecommendThemeBuilder(2).apply {
                    _onThemeClick = HomeEventHandler(this@HomeViewModel, 9)
                }
                val getThemeEvents: suspend (Long, String) -> List<EventMediumVerticalCellWithBorderCell> =
                    { themeId, headerTitle -> fetchRecommendsEventsByThemes(themeId, headerTitle) }
                val callbacks = ThemeCallbacks(builder._onThemeClick, getThemeEvents)
                RecommendThemeController(viewModelScope, model, recycledViewPool, callbacks).items.await()
            }

            is DynamicModel.TreatmentFocusTv -> {
                // Title and TV-item taps get empty handlers. Event taps log with the
                // treatment-focus key, scraps use the same key, and per-treatment events come from
                // fetchRecommendsEventsByTreatment.
                val keys = AttributionKeys.CPM_HomeTreatmentFocusView
                val builder = TreatmentFocusBuilder(17, false).apply {
                    _onTitleClick = { }
                    _onTvFocusItemClick = { }
                    _onTreatmentEventClick = { event: EventContentModel ->
                        logEventViewWithAttribution(keys, event, "")
                    }
                    _onTreatmentScrap = { event: EventContentModel -> toggleScrap(event, keys) }
                }
                val getTreatmentEvents: suspend (Long) -> List<EventContentModel> =
                    { treatmentId -> fetchRecommendsEventsByTreatment(treatmentId) }
                val callbacks = TreatmentFocusCallbacks(
                    onTitleClick = builder._onTitleClick,
                    onTvFocusItemClick = builder._onTvFocusItemClick,
                    onTreatmentEventClick = builder._onTreatmentEventClick,
                    onTreatmentScrap = builder._onTreatmentScrap,
                    getTreatmentEvents = getTreatmentEvents
                )
                // The event-card click is set on the callbacks after they are built and before the
                // presenter receives them; it is DynamicModelActionLambda case 11, bound to this
                // section's model.
                callbacks.onEventCardClick = DynamicModelActionLambda(this@HomeViewModel, model, 11)
                TreatmentFocusPresenter(
                    viewModelScope,
                    resourceManager,
                    userSession(),
                    model,
                    keys,
                    callbacks
                ).items.await()
            }

            is DynamicModel.BestTroubleReview -> {
                val state: LoginRequiredState = createLoginRequiredState()
                val keys = AttributionKeys.CPM_HomeBestReviewView
                val builder = BestTroubleReviewBuilder(28).apply {
                    _onTitleClick = HomeEventHandler(this@HomeViewModel, 10)
                }
                // Outside the apply block, this is the view model itself, the same receiver the
                // title handler names explicitly; review taps go to HomeEventHandler case 11.
                val onReviewClick: (Any?) -> Unit = HomeEventHandler(this, 11)
                val callbacks = K1_2(builder._onTitleClick, onReviewClick)
                BestReviewCarouselHolder(viewModelScope, state, model, keys, callbacks).items.await()
            }

            is DynamicModel.HospitalByPlace -> {
                // The login state is captured once. A tap that needs login calls
                // showLoginRequired, and hospital events load through fetchLocationEvents. The
                // section also receives searchKeywordState, which reflects whether the user has
                // interesting places.
                val state: LoginRequiredState = createLoginRequiredState()
                val builder = HospitalByPlaceBuilder().apply {
                    _onTitleClick = { }
                    _onLocationClick = { }
                    _onHospitalClick = { }
                    _onBeforeLoginEvent = { showLoginRequired() }
                    _onEventsUpdated = { }
                    _getHospitalEvents = { hospitalId: Long, headerTitle: String ->
                        fetchLocationEvents(hospitalId, headerTitle)
                    }
                }
                val callbacks = SectionCallbacks().apply {
                    first = builder._onTitleClick
                    second = builder._onLocationClick
                    third = builder._onHospitalClick
                    fourth = builder._onBeforeLoginEvent
                    fifth = builder._onEventsUpdated
                    sixth = builder._getHospitalEvents
                }
                HomeHospitalSection(
                    viewModelScope,
                    appState,
                    userSession(),
                    model,
                    searchKeywordState,
                    state,
                    recycledViewPool,
                    callbacks
                ).items.await()
            }

            is DynamicModel.YeoshinTvCarouselEvents -> {
                // The title tap creates and invokes HomeActionHandler case 6 at tap time. TV taps
                // go to HomeEventHandler case 23 and reach each card through the callbacks' item
                // click.
                val builder = YeoshinTvCarouselBuilder().apply {
                    _onTitleClick = { HomeActionHandler(this@HomeViewModel, 6)() }
                    _onTvEventClick = HomeEventHandler(this@HomeViewModel, 23)
                }
                val callbacks = K1_2(builder._onTitleClick, builder._onTvEventClick)
                val id = model.id
                val title = model.titleComponent.title
                val margin = CardPaddingModel(bottom = CardPadding.Padding24, top = CardPadding.Padding16)
                // Each TV becomes a card whose image is built from its video id and thumbnail. The
                // nested list is created already filled with these cards, unlike the quick-menu
                // list, which is filled by a submit after creation.
                val cards = model.tvs.map { tv: TvTemplate ->
                    HomeYeoshinTvCardModel(
                        tv.id,
                        tv,
                        ImageTemplate.from(tv.videoId, tv.videoThumbnailImage),
                        callbacks.onItemClick
                    )
                }
                val tvList = G0_2.create(ItemDiffCallback(), cards, null)
                listOfNotNull(HomeYeoshinTvCarouselCardModel(id, title, tvList, margin, callbacks.onTitleClick))
            }

            is DynamicModel.HospitalFocus -> {
                // The hospital tap always sends this section's own hospital template to
                // HomeEventHandler case 20, whatever the card passes. Event and scrap taps use the
                // hospital-focus key.
                val state: LoginRequiredState = createLoginRequiredState()
                val keys = AttributionKeys.CPM_HospitalFocusEventViewAtHome
                val builder = HospitalFocusBuilder().apply {
                    _onHospitalClick = { HomeEventHandler(this@HomeViewModel, 20)(model.hospitalTemplate) }
                    _onEventClick = { event: EventContentModel -> logEventViewWithAttribution(keys, event, "") }
                    _onEventScrapClick = { event: EventContentModel -> toggleScrap(event, keys) }
                }
                val callbacks = CardCallbacks(
                    builder._onHospitalClick,
                    builder._onEventClick,
                    builder._onEventScrapClick
                )
                listOfNotNull(HospitalFocusBinder(model, state, keys, callbacks).hospitalCard)
            }

            is DynamicModel.LowPriceSalesEvents -> {
                eventCarousel(
                    model.id,
                    AttributionKeys.CPM_LowPriceEventViewAtHome,
                    createLoginRequiredState(),
                    { model },
                    { event: EventContentModel ->
                        logEventViewWithAttribution(AttributionKeys.CPM_LowPriceEventViewAtHome, event, "")
                    }
                )
            }

            is DynamicModel.FastlaneFooter -> {
                // Each of the three footer links gets its own HomeActionHandler case, 0 to 2, in
                // the order the cell takes them.
                listOf(FooterLinksCell(HomeActionHandler(this, 0), HomeActionHandler(this, 1), HomeActionHandler(this, 2)))
            }

            is DynamicModel.ConsultationTreatments -> {
                // The handlers are set on one callbacks object and copied onto a second, so the
                // model receives the same lambdas. Taps on the more-link and on tags do nothing.
                val keys = AttributionKeys.CPM_SurgeryEventViewAtHomeTreatment
                val builder = ConsultationTreatmentCallbacks().apply {
                    onClickMore = { }
                    onTagItemClick = { }
                    onEventClick = { event: EventContentModel -> logEventViewWithAttribution(keys, event, "") }
                    onEventScrapClick = { event: EventContentModel -> toggleScrap(event, keys) }
                }
                val callbacks = ConsultationTreatmentCallbacks().apply {
                    onClickMore = builder.onClickMore
                    onTagItemClick = builder.onTagItemClick
                    onEventClick = builder.onEventClick
                    onEventScrapClick = builder.onEventScrapClick
                }
                ConsultationCarouselModel(
                    viewModelScope,
                    userSession(),
                    model,
                    recycledViewPool,
                    keys,
                    callbacks
                ).items.await()
            }

            is DynamicModel.ConsultationSalesEvents -> {
                eventCarousel(
                    model.id,
                    AttributionKeys.CPM_SurgeryEventViewAtHomeFixed,
                    createLoginRequiredState(),
                    { model },
                    { event: EventContentModel ->
                        logEventViewWithAttribution(AttributionKeys.CPM_SurgeryEventViewAtHomeFixed, event, "")
                    }
                )
            }

            is DynamicModel.RecommendMuchOrderEvents -> {
                // Header and more taps run RecommendEventClickAction cases 0 and 1 for this model.
                // Event taps call logEventClick directly, so no attribution event is logged, and
                // scraps pass a null key. The callbacks are copied to a second object, as in the
                // consultation branch.
                val builder = RecommendMuchOrderCallbacks().apply {
                    onClickHeader = { RecommendEventClickAction(this@HomeViewModel, model, 0).invoke() }
                    onClickMore = { RecommendEventClickAction(this@HomeViewModel, model, 1).invoke() }
                    onEventClick = { event: EventContentModel -> logEventClick(event, "") }
                    onEventScrapClick = { event: EventContentModel -> toggleScrap(event, null) }
                }
                val callbacks = RecommendMuchOrderCallbacks().apply {
                    onClickHeader = builder.onClickHeader
                    onClickMore = builder.onClickMore
                    onEventClick = builder.onEventClick
                    onEventScrapClick = builder.onEventScrapClick
                }
                RecommendMuchOrderState(
                    viewModelScope,
                    userSession(),
                    model,
                    recycledViewPool,
                    callbacks
                ).items.await()
            }

            else -> null
        }
    }

    /**
     * Same status handling as fetchTreatmentCounsellingEvents, so a non-200 error body that parses
     * with code SUCCESS still produces cells. The cells carry the theme key and headerTitle.
     */
    suspend fun fetchRecommendsEventsByThemes(
        themeId: Long,
        headerTitle: String
    ): List<EventMediumVerticalCellWithBorderCell> {
        val response: Response<Home.RecommendsEvent> =
            recommendsEventsByThemesUseCase.repository.recommendsEventsByThemes(themeId)
        val data: Home.RecommendsEvent? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                val body: ResponseBody? = response.errorBody()
                body?.string()?.let { Gson().fromJson(it, Home.RecommendsEvent::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        return if (data != null && data.code == "SUCCESS") {
            DataModelMapper.convertEventItem(data.payload, appState.scrapEventIds)
                .map { item ->
                    EventMediumVerticalCellWithBorderCell(
                        item,
                        { content: EventContentModel -> logEventClick(content, headerTitle) },
                        hasAccessToken = createLoginRequiredState().hasAccessToken,
                        attributionKeys = AttributionKeys.CPM_HomeRecommendThemeView,
                        onClickScrap = { toggleScrap(item, AttributionKeys.CPM_HomeRecommendThemeView) }
                    )
                }
        } else {
            emptyList()
        }
    }

    /**
     * Posts a navigation action to a fixed destination id, with the URL in the bundle under
     * extra_url; the string is passed along unchecked, even when it is empty.
     */
    fun showWebview(str: String) {
        EventBus.post(MoveAction(2131361972, BundleFactory.create(Pair("extra_url", str))))
    }

    /**
     * Posts LoginAction only for a logged-out user, either when the experiment asks for the login
     * screen at launch or, with the flag off, when an invite code is stored. Logged out with the
     * flag on: shown. Logged out, flag off, code "": not shown. Logged out, flag off, code
     * present: shown. Logged in: never. A null experiment config counts as the flag off, and
     * before the data store emits, the code is "".
     */
    fun checkLoginPopup() {
        val change: ExperimentUsabilityChange? = remoteConfigsManager.getExperimentUsabilityChange()
        val shouldShowLogin = change?.showLoginScreenOnAppLaunch?.experimentShowLogin() == true
        val isLoggedIn = pref.isLoggedIn()
        val hasInviteCode = registeredState.value.isNotEmpty()

        if ((shouldShowLogin && !isLoggedIn) ||
            (!shouldShowLogin && !isLoggedIn && hasInviteCode)
        ) {
            EventBus.post(LoginAction)
        }
    }

    /**
     * The emit runs in its own viewModelScope coroutine, so the caller never waits; if nothing
     * collects at that moment, the reason is lost.
     */
    fun refreshHomeComponents(reason: RefreshReason) {
        viewModelScope.launch {
            refreshEvents.emit(reason)
        }
    }

    /**
     * The section fetch upstream runs on IO. The refresh-time update and the card building run on
     * Default. The hooks, catch and the caller's collection stay in the collector's context.
     * onCompletion sits before catch, so onComplete also runs after a failure, and catch then ends
     * the flow quietly with whatever was emitted so far.
     */
    suspend fun loadHomeComponents(
        onStart: (() -> Unit)?,
        onComplete: (() -> Unit)?
    ): Flow<List<Any>> {
        val components: Flow<DynamicModel> = getHomeComponentsUseCase.getHomeComponents()
        return components
            .flowOn(kotlinx.coroutines.Dispatchers.IO)
            .onEach { lastRefreshTime = LocalDateTime.now() }
            .mapNotNull { model -> buildDynamicComponent(model) }
            .flowOn(kotlinx.coroutines.Dispatchers.Default)
            .onStart { onStart?.invoke() }
            .onCompletion { onComplete?.invoke() }
            .catch { }
    }

    /**
     * True only when the session has a login history and the app state reports ready; both are
     * read at call time.
     */
    fun isLoggedInAndShowable() = userSession().hasLoginHistory() && appState.isAppReady

    /** The current login state (HomeAutoRefreshCheck reads hasAccessToken from it). */
    fun getSession(): LoginRequiredState = createLoginRequiredState()

    /** The home list manager the home screen binds its recycler view to. */
    fun getHomeList(): DiffListManager = nestedAdapterRecycledPool

    /** Set once loadPopup has run, so a recreated home view does not load the popup again. */
    private var popupLoaded = false

    /** True once this view model has loaded the home popup (HomeFragment checks it before loadPopup). */
    fun isInitialized(): Boolean = popupLoaded

    /** Loads the home popup once: posts it while the "show_popup" preference allows (shouldShowPopup). */
    fun loadPopup() {
        // The flag is set before the check, so isInitialized reports true even when no popup is
        // posted; the check's result is ignored.
        popupLoaded = true
        shouldShowPopup()
    }

    /**
     * Posts a popup event and returns true when the show_popup preference reads false. When it
     * reads true, nothing is posted and the result is false.
     */
    fun shouldShowPopup(): Boolean {
        return if (!pref.getBooleanPref("show_popup")) {
            PopupEventBus.events.post(ShowPopupEvent())
            true
        } else {
            false
        }
    }

    /**
     * Skips the network call when there is no access token. On success, a non-empty places list
     * sets searchKeywordState to true, and the registered flag goes to scrollPositionState. Both
     * writes use value, which LiveData allows only on the main thread, and viewModelScope runs
     * there. A failed result is ignored.
     */
    suspend fun fetchMyInterestingPlaces() {
        if (!createLoginRequiredState().hasAccessToken) return

        val result = myInterestingUseCase.fetchMyInteresting()
        result.onSuccess { response ->
            val payload: PayloadMyInterestingMap = (response as Interesting.MyRS).payload
            val places: List<PlaceTemplate> = payload.places
            searchKeywordState.value = places.isNotEmpty()
            scrollPositionState.value = payload.registered
        }
    }

    /**
     * Runs the banner click work in viewModelScope and returns its Job, so a caller can join or
     * cancel it. The work also stops when the view model is cleared.
     */
    fun onClickBanner(template: BannerTemplate): Job {
        return viewModelScope.launch {
            (BannerClickSuspendLambda(this@HomeViewModel, template, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /** The home sections' banner click: logs it by the banner's code and opens its link, as onClickBanner does. */
    fun onBannerClick(template: BannerTemplate) {
        onClickBanner(template)
    }

    /** Home-screen attribution event with the common and the non-Braze properties. */
    fun logHomeAttributionEvent(
        attributionKey: AttributionKeys,
        commonEventProperty: AttributionProperties? = null,
        exceptBrazeEventProperty: ExceptBrazeEventProperty? = null,
        trackingTagTyped: Boolean = true
    ) = logAttributionEvent(attributionKey, commonEventProperty, exceptBrazeEventProperty, trackingTagTyped)

    /** Logs a home click with the default properties (HomeTwoArgActionHandler: login header, location "show more"). */
    fun logAttribution(attributionKey: AttributionKeys) = logHomeAttributionEvent(attributionKey)

    /** A section's nested list changed: report the impressions of its target views again. */
    fun onRefreshHomeDataClicked(model: RecyclerViewStateModel) {
        // trackTargets suspends, so it runs in viewModelScope and the caller returns at once.
        viewModelScope.launch { targetTracker.trackTargets(model) }
    }

    fun logEventClick(
        eventItem: EventContentModel,
        str: String,
    ) {
        // The save and the open run in that order in one coroutine. The detail opens only after
        // the save returns, and an exception from the save keeps it from opening.
        viewModelScope.launch {
            recentUserPropertyUseCase.save(eventItem, str)
            // The home's event opener (EventDetailOpenAction): the event's page in the popup web view.
            openEventDetail(eventItem, str, this@HomeViewModel)
        }
    }

    /**
     * Logs the attribution event with both property sets, then does the same save-and-open as a
     * plain click.
     */
    fun logEventViewWithAttribution(
        key: AttributionKeys,
        eventItem: EventContentModel,
        str: String
    ) {
        logAttributionEvent(
            key,
            eventItem.attributionCommonEventProperty,
            eventItem.attributionExceptBrazeEventProperty
        )
        logEventClick(eventItem, str)
    }

    /**
     * Like logEventViewWithAttribution, but only the common properties go to the attribution log.
     */
    fun logEventViewWithoutBraze(
        key: AttributionKeys,
        eventItem: EventContentModel,
        str: String
    ) {
        logAttributionEvent(key, eventItem.attributionCommonEventProperty)
        logEventClick(eventItem, str)
    }

    /**
     * Requests a full reload by emitting 0; the mapLatest pipeline in init ignores the value
     * itself.
     */
    fun refreshHome() {
        viewModelScope.launch {
            hasHospitalEventsState.emit(0)
        }
    }

    /** The auto-refresh reload (HomeStateCollector mode 0): the same full reload as refreshHome. */
    fun reload() = refreshHome()

    /**
     * Without an access token it shows the login prompt and changes nothing.
     */
    fun toggleScrap(
        eventItem: EventContentModel,
        attributionKeys: AttributionKeys?
    ) {
        if (!createLoginRequiredState().hasAccessToken) {
            showLoginRequired()
            return
        }
        // The target is the inverse of the current scrap state, read before the launch: with
        // isScrapState false, the use case is asked to scrap (true).
        val scrapping = !eventItem.isScrapState.value
        viewModelScope.launch {
            eventItemScrapUseCase.execute(eventItem, scrapping, attributionKeys)
        }
    }

    /**
     * The session given at construction; section builders get it through this method.
     */
    fun userSession(): UserSession = pref

    /**
     * One titled horizontal carousel of an events section. Scrap taps go through toggleScrap with
     * the section's attribution key.
     */
    private fun eventCarousel(
        id: Long,
        keys: AttributionKeys,
        state: LoginRequiredState,
        section: () -> DynamicModel.EventsSection,
        onEventClick: (EventContentModel) -> Unit
    ): List<Any> {
        // The section supplier is called once. Its title, subtitle and events fill the carousel
        // that EventCarouselFactory builds: the first block sets the title texts, and the second
        // sets the list, the shared view pool and both click handlers.
        val model = section()
        return EventCarouselFactory.buildCarouselModels(
            id,
            keys,
            state,
            {
                title = model.titleComponent.title
                subtitle = model.titleComponent.subTitle
            },
            {
                list(model.events)
                recycledViewPool(this@HomeViewModel.recycledViewPool)
                this.onEventClick = onEventClick
                onEventScrapClick = { event: EventContentModel -> toggleScrap(event, keys) }
            }
        )
    }

    public override fun onCleared() {
        // Releases the refresh callback before calling the base class.
        scopeJob.release()
        super.onCleared()
    }

    /**
     * The home floating summary (ApplyResultCoroutine): whether the user has interests registered and
     * the ticket count, from the floating use case (LoadMyPageSummaries); a failure is a failed Result.
     */
    suspend fun fetchHomeFloating(): Result<Pair<*, *>> = homeFloatingUseCase.loadSummaries()

    /** The ticket count of the last home floating summary (ApplyResultCoroutine); 0 until one loads. */
    val floatingCountState = MutableStateFlow(0)

    /** The user session read by PopupDisplaySuspendLambda (its show_popup flag): this view model's [pref]. */
    @JvmField
    val preferenceManager2: UserSession = pref

    /** The router home banner links are opened with (BannerClickSuspendLambda): [ixviNixRouter]. */
    @JvmField
    val deeplinkContext: CameraSurfaceResolver = ixviNixRouter

    /** The home list's scroll position tracker (FragmentHomeBindingImpl hands it the list). */
    val scrollTracker = app.ui.scroll.ScrollTracker()

    /** The signed-in state HomeResumedCollector reads on resume ([createLoginRequiredState]). */
    fun getUserState() = createLoginRequiredState()

    /**
     * Static entry points that take a view model, so that callers can reach its private use case,
     * buildDynamicComponent and loadHomeFlow.
     */
    companion object {
        /**
         * The consultation-treatment events for [key], the form HomeSyncContinuation re-enters (the key
         * travels in the continuation; resumed calls pass null). No evidence beyond that continuation
         * of what the key is: it is read as the event id the use case takes; a key that is no number
         * fetches nothing (null). The Result comes back boxed.
         */
        @JvmStatic
        suspend fun fetchRecommendsConsultationTreatments(viewModel: HomeViewModel, key: String?): Any? =
            key?.toLongOrNull()?.let { viewModel.getRecommendsConsultationTreatmentsUseCase.fetchConsultationTreatmentsBoxed(it) }

        /** Static form of the private component build for OperatorCollector kind 6. */
        @JvmStatic
        suspend fun buildDynamicComponent(viewModel: HomeViewModel, model: DynamicModel): List<Any>? =
            viewModel.buildDynamicComponent(model)

        /** Java entry for ListLoadContinuation: the home flow of [loadHomeFlow], [onLoaded] running when it completes. */
        @JvmStatic
        suspend fun fetchRecommendedItems(viewModel: HomeViewModel, onLoaded: () -> Unit): Flow<List<Any>> =
            viewModel.loadHomeFlow(onLoaded)
    }
}

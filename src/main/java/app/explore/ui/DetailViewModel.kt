package app.explore.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ScrapRepository
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload
import app.api.ThemeRepository
import app.list.DiffListManager
import app.ui.AppViewModel
import app.usecase.ScrapToggler
import jalvitro.mobile.domain.model.template.ThemeTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonChipCell
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Theme detail screen: loads the theme named by the saved `extra_id` (ThemeDetailLoader), shows one
 * tab chip and one section per treatment (ThemeSectionBuilder) and scrolls to a section when its
 * tab is tapped (EmitTabIndex / TreatmentsCollectJob).
 */
class DetailViewModel(
    val savedStateHandle: SavedStateHandle,
    val themeRepository: ThemeRepository,
    val scrapCountRepository: ScrapRepository,
    val eventScrapToggler: ScrapToggler,
    /** Web front URLs for the event and hospital pages opened from the sections. */
    val urlConfiguration: WebviewUrlConfiguration,
    /** Recommended events per treatment, one request per section (ThemeSectionBuilder). */
    val exploreRepositoryHolder: TreatmentRecommendsHolder,
    /** App state whose metas map fills the events' scrap/meta data (ThemeSectionBuilder). */
    val eventConfig: app.remoteconfig.ApplicationStateManager,
) : AppViewModel() {

    /** Tab chips, one per treatment of the theme. */
    val tabAdapter = DiffListManager(HashDiffItemCallback<Any>())

    /** Sections, one per treatment that has recommended events. */
    val sectionAdapter = DiffListManager(HashDiffItemCallback<Any>())

    /** The loaded theme; null until the detail response arrives. */
    val themeDetailState = MutableStateFlow<ThemeTemplate?>(null)

    /** The loaded theme for the data-bound header. */
    val themeData = MutableLiveData<ThemeTemplate?>()

    /** Tapped tab index; collected by the fragment to scroll to that section. */
    val tabSelections = MutableSharedFlow<Int>()

    /** Set when a tab is tapped: the fragment collapses the app bar (LambdaDispatcher kind 3). */
    val state = MutableLiveData<DefaultHolder>()

    /** The collapse events the fragment observes. */
    val liveData: LiveData<DefaultHolder> get() = state

    /** The sections, as the tab click handler reads them (ThemeDetailCard per treatment). */
    val themeItems get() = sectionAdapter

    /** Whether the app bar is expanded, as reported by the fragment's offset listener. */
    val appBarExpanded = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            themeDetailState.collect { themeData.value = it }
        }
    }

    fun onClickTab(index: Int) {
        viewModelScope.launch { EmitTabIndex(index) }
    }

    /** Marks the chip at [index] as the selected tab; the other chips are unselected. */
    fun selectTheme(index: Int) {
        tabAdapter.submitList(
            tabAdapter.currentList().map { (it as CommonChipCell).copy(select = it.index == index) },
            null,
        )
    }

    fun logEvent(eventKey: AttributionKeys, payload: EventPayload? = null, exceptBraze: ExceptBrazeEventProperty? = null) =
        trackEvent(eventKey, payload, exceptBraze)

    /** The logged-in user, as the section builder reads it when building the event cells. */
    fun userInfo() = userInfo

    /**
     * An event tap in a section: logged as a theme-page event click, then the event detail page
     * opens (as the other event sections do, TreatmentEventCoroutine).
     */
    fun onClickEvent(event: jalvitro.mobile.domain.model.ui.event.EventContentModel) {
        logEvent(
            AttributionKeys.EXPLORER_EventAtThemePageClick,
            event.attributionCommonEventProperty,
            event.attributionExceptBrazeEventProperty,
        )
        val url = urlConfiguration.webFrontUrl.eventDetailMobile(event.eventId)
        app.dialog.EventBus.post(
            app.dialog.MoveAction(
                2131361972,
                app.core.BundleFactory.create(
                    "extra_url" to url,
                    "extra_query_params" to event.eventQueryParams()?.let(app.core.QueryParamsBuilder::toBundle),
                ),
            ),
        )
    }

    /** The section list scrolled so that [position] is the last visible section: its tab is selected. */
    fun onScrollPositionChanged(position: Int) = selectTheme(position)
}

/** The sections in list order. */
fun DiffListManager.items(): List<Any> = currentList()

/** The theme API behind [ThemeRepository], under the name the theme detail loader reads. */
val ThemeRepository.themeService get() = api

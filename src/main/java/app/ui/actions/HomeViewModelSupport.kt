package app.ui.actions

import app.async2.UserPropertyFetcher
import app.usecase.ScrapToggler
import app.ui.cell.EventXLargeHorizontalCell
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.repository.HomeRepository
import retrofit2.Response
import java.io.IOException

/**
 * The treatment-focus events of one treatment: HomeRepositoryImpl serves loadHomeEventById from
 * HomeService.treatmentFocusEvents (recommends/home/treatment-focuses/sales-events).
 */
@Suppress("UNCHECKED_CAST")
suspend fun HomeRepository.getTreatmentFocusEvents(treatmentId: Long): Response<Home.RecommendsEvent> =
    loadHomeEventById(treatmentId) as Response<Home.RecommendsEvent>

/**
 * HomeViewModel's scrap request for an event item: the item shows the requested state once the
 * server accepts it (as EventScrapViewModel does). The attribution keys are logged by the caller.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ScrapToggler.execute(
    eventItem: EventContentModel,
    scrapping: Boolean,
    attributionKeys: AttributionKeys?
) {
    val response = try { setScrap(eventItem.eventId, scrapping) } catch (e: IOException) { return }
    if (response.code() == 200) eventItem.isScrapState.value = scrapping
}

/**
 * HomeViewModel.logEventClick's record of a clicked event with its section title.
 * No evidence beyond HomeViewModel.logEventClick of what is stored; nothing is kept here.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun UserPropertyFetcher.save(eventItem: EventContentModel, headerTitle: String) = Unit

/**
 * CampaignLoadContinuation's loader (RouteCallbacks.onError): the recently viewed event cells, with
 * the model's campaign as the click-log title. No evidence beyond CampaignLoadContinuation of a
 * per-content filter, so contentId selects nothing.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun HomeViewModel.fetchRecentViewedEvents(
    contentId: Long,
    campaign: String?
): List<EventXLargeHorizontalCell> = fetchRecentViewedEvents(campaign.orEmpty())

/**
 * The selected tag position of the home's filter tags under the name HomeStateCollector reads
 * (0 after each full reload), beside selectedTagState, the required/optional filter pair it collects.
 */
val HomeViewModel.tabState: kotlinx.coroutines.flow.StateFlow<Int>
    get() = selectedTagPosition

/**
 * HomeLifecycleLambda's gate for the auto-refresh collection. No evidence beyond HomeLifecycleLambda
 * of a stored filter to load: it gates on the condition the health-check poller emits under.
 */
@Suppress("RedundantSuspendModifier")
suspend fun HomeViewModel.loadStoredFilter(): Boolean = isLoggedInAndShowable()

/**
 * The fragment's auto-refresh ticks that HomeStateCollector mode 0 turns into a reload: the
 * health-check poll (current time, every REFRESH_PERIOD_HEALTHCHECK_REFRESH).
 */
val jalvitro.mobile.ui.screen.home.HomeFragment.stateFlow: kotlinx.coroutines.flow.Flow<Long>
    get() = healthCheck

/** Whether the app may read the user's location (fine or coarse permission granted): home's map state. */
fun jalvitro.mobile.ui.screen.home.HomeFragment.isMyLocationEnabled(): Boolean {
    val context = context ?: return false
    return listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION).any {
        androidx.core.content.ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}

package hospitalmap2

import kotlinx.coroutines.CoroutineScope
import ui.hospital.card.HospitalWithEventsCard
import kotlin.coroutines.Continuation

/**
 * Launch-block form of [loadMoreRecommendedEvents] (ActionDispatcher kind 15: a hospital card's
 * "more events" tap). [completion] is the coroutine slot of the compiled form; unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LoadMoreRecommendedEvents(
    card: HospitalWithEventsCard,
    viewModel: HospitalMapViewModel,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { loadMoreRecommendedEvents(card, viewModel) }

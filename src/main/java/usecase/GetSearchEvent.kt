package usecase

import app.usecase.SalesProductOptionFetcher
import jalvitro.mobile.domain.model.PayloadEventOptionMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The option map (sales event and its products) of the event whose options are being chosen, as
 * the options sheet collects it from [eventFlow]. [load] fetches an event's options and publishes
 * them; the last map is replayed to a sheet that starts collecting later. No evidence beyond
 * SalesProductOptionsBottomSheetViewModel; a failed fetch publishes nothing.
 */
class GetSearchEvent(private val fetcher: SalesProductOptionFetcher) {
    private val events = MutableSharedFlow<PayloadEventOptionMap>(replay = 1)
    val eventFlow: SharedFlow<PayloadEventOptionMap> = events.asSharedFlow()

    suspend fun load(eventId: Long) {
        fetcher.loadSalesProductOption(eventId).getOrNull()?.let { events.emit(it) }
    }
}

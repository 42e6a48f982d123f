/*
 * Sends an event's scrap change to the server and reads the reply from either the success body or
 * the parsed error body. It then records attribution, starts a scrap count refresh and sets the
 * event's scrap state.
 */
package app.explore

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EventScrapToggler(
    private val viewModel: ExploreViewModel,
    private val event: EventContentModel,
    private val scrapped: Boolean,
) {
    suspend fun toggle() {
        val rs = viewModel.eventItemScrapUseCase.setScrap(event.eventId, scrapped)

        // A non-200 reply is read by parsing its error JSON into the same model. Any exception
        // gives null, and the toggle then ends with no state change.
        val payload: BaseModel? = try {
            if (rs.code() == 200) rs.body()
            else Gson().fromJson(rs.errorBody()?.string(), BaseModel::class.java)
        } catch (e: Exception) { null }

        payload?.let { model ->
            // Already scrapped on the server: send the request again with scrap off
            if (scrapped && model.code == "SALES_EVENT_DUPLICATED_SCRAP")
                // The retry's reply is not checked, and isScrapState is not changed on this path.
                viewModel.eventItemScrapUseCase.setScrap(event.eventId, false)
            else if (model.isSuccess) {
                viewModel.trackAttributionEvent(AttributionKeys.af_add_to_wishlist, event.appsFlyerScrapProperty)
                // The count refresh runs in its own coroutine on the view model scope, so it does
                // not hold up the state update below.
                viewModel.viewModelScope.launch {
                    ScrapCountFetcher(viewModel).fetch()
                }
                event.isScrapState.update { scrapped }
            }
            else event.isScrapState.update { !scrapped }
        }
    }
}

/*
 * Sends a request to set or clear an event's scrap and copies the parsed outcome into the event's
 * isScrapState flow. A null result leaves the state as it is. On success, it also tracks a
 * wishlist attribution event and refreshes the scrap count in a separate coroutine.
 */
package hospitalmap2

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun toggleScrapState(viewModel: HospitalMapViewModel, evt: EventContentModel, selected: Boolean) {
    val resp = viewModel.scrapToggler.setScrap(evt.eventId, selected)
    val result: BaseModel? = try {
        if (resp.code() == 200) {
            resp.body()
        } else {
            resp.errorBody()?.string()?.let { Gson().fromJson(it, BaseModel::class.java) }
        }
    } catch (e: Exception) {
        null
    }
    if (result == null) return

    // If a set request gets the duplicate-scrap code back, an unset call is sent, its response is
    // ignored, and isScrapState is not changed.
    if (selected && result.code == "SALES_EVENT_DUPLICATED_SCRAP") {
        viewModel.scrapToggler.setScrap(evt.eventId, false)
        return
    }

    if (result.isSuccess) {
        viewModel.trackAttributionEvent(AttributionKeys.af_add_to_wishlist, evt.appsFlyerScrapProperty)
        viewModel.viewModelScope.launch { loadSalesEventScrapCount(viewModel) }
        evt.isScrapState.update { selected }
    } else {
        evt.isScrapState.update { !selected }
    }
}

/*
 * Sends the requested scrap state for an event and matches the cell's isScrapState to the server's
 * reply. On success it logs the wishlist attribution event, refreshes the scrap count, and shows
 * the requested state. Any other parsed reply shows the opposite state, while a duplicate-scrap
 * reply leaves it untouched. A null reply changes nothing.
 */
package app.mypage

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun SubmitEventScrapCoroutine(viewModel: EventListViewModel, model: EventContentModel, scrap: Boolean) {
    val res = viewModel.eventItemScrapUseCase.setScrap(model.eventId, scrap)
    val resp = try {
        if (res.code() == 200) {
            res.body()
        } else {
            res.errorBody()?.string()?.let { Gson().fromJson(it, BaseModel::class.java) }
        }
    } catch (e: Exception) {
        null
    }

    if (resp != null) {
        if (scrap && resp.code == "SALES_EVENT_DUPLICATED_SCRAP") {
            // Already scrapped: send the request again with scrap off
            viewModel.eventItemScrapUseCase.setScrap(model.eventId, false)
        } else if (resp.isSuccess) {
            val description = model.appsFlyerScrapProperty
            viewModel.trackAttributionEvent(AttributionKeys.af_add_to_wishlist, description)
            // Launching this separately lets the state update below happen without waiting for the
            // count request.
            viewModel.viewModelScope.launch {
                RefreshScrapCountCoroutine(viewModel)
            }
            model.isScrapState.update { scrap }
        } else {
            model.isScrapState.update { !scrap }
        }
    }
}

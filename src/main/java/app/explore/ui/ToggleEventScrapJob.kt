package app.explore.ui

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 이벤트 cell의 scrap toggle 처리.
 * 성공 시 attribution event 기록, scrap count 갱신 후 scrap 상태를 요청값으로, 실패 시 반대값으로 set.
 */
internal suspend fun DetailViewModel.ToggleEventScrapJob(
    model: EventContentModel,
    scraped: Boolean,
) {
    val response = eventScrapToggler.setScrap(model.eventId, scraped)
    // Error bodies are parsed as BaseModel so their code can be checked. Unreadable responses
    // leave the scrap state unchanged.
    val parsed = try {
        if (response.code() == 200) response.body() else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, BaseModel::class.java) }
        }
    } catch (e: Exception) {
        null
    } ?: return

    when {
        // 이미 scrap된 이벤트면 scrap 해제 요청을 보냄
        scraped && parsed.code == "SALES_EVENT_DUPLICATED_SCRAP" -> {
            // The result of this second call is not checked, and the scrap state is not updated.
            eventScrapToggler.setScrap(model.eventId, false)
        }
        parsed.isSuccess -> {
            trackAttributionEvent(
                eventKey = AttributionKeys.af_add_to_wishlist,
                payload = model.appsFlyerScrapProperty,
            )
            // The count refresh runs separately, so it does not delay the state update.
            viewModelScope.launch { FetchSalesScrapCount() }
            model.isScrapState.update { scraped }
        }
        else -> {
            // Any other response sets the state opposite to the requested one.
            model.isScrapState.update { !scraped }
        }
    }
}

package app.search2

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 이벤트 스크랩 토글. API 결과(성공/중복/실패)에 따라 [EventContentModel.isScrapState] 를 동기화. */
internal suspend fun toggleEventScrap(viewModel: SearchViewModel, item: EventContentModel, selected: Boolean) {
    val response = viewModel.eventItemScrapUseCase.setScrap(item.eventId, selected)
    // Non-200 bodies are parsed as BaseModel so their error code can be checked.
    val rs = runCatching {
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> response.body()
            else -> response.errorBody()?.string()?.let { Gson().fromJson(it, BaseModel::class.java) }
        }
    }.getOrNull()

    // 결과 파싱이 안될 경우 아무것도 하지 않는다.
    if (rs == null) return

    // On a duplicate code for a select request, an unscrap is sent; its response is not read and
    // isScrapState is not updated.
    if (selected && rs.code == "SALES_EVENT_DUPLICATED_SCRAP") {
        // 이미 스크랩된 이벤트면 스크랩 해제를 요청한다.
        viewModel.eventItemScrapUseCase.setScrap(item.eventId, false)
    } else if (rs.isSuccess) {
        // 스크랩 성공 시 AppsFlyer 이벤트 전송 (등록/취소 모두)
        viewModel.trackAttributionEvent(AttributionKeys.af_add_to_wishlist, item.appsFlyerScrapProperty)
        // Runs in viewModelScope, so it is not awaited here.
        viewModel.viewModelScope.launch { SalesEventCountLoader(viewModel)() }
        // Success keeps the requested state; any other parsed response sets the opposite.
        item.isScrapState.update { selected }
    } else {
        item.isScrapState.update { selected.not() }
    }
}

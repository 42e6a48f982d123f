/*
 * Sends a scrap or unscrap request for one event and sets the cell's isScrapState from the
 * server's answer, reading the body of a 200 response or parsing the error body with Gson.
 */
package app.analysis

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel

internal suspend fun BrisaVelViewModel.scrapEvent(
    eventModel: EventContentModel,
    isScrap: Boolean,
) {
    val response = eventItemScrapUseCase.setScrap(
        id = eventModel.eventId,
        shouldScrap = isScrap
    )

    // A parse exception or a missing body ends the call with the scrap state untouched.
    val body = try {
        if (response.code() == 200) response.body() else response.errorBody()?.string()?.let {
            Gson().fromJson(it, BaseModel::class.java)
        }
    } catch (e: java.lang.Exception) {
        null
    } ?: return

    // A duplicate scrap triggers an unscrap request whose result is ignored; the state is not
    // changed.
    if (isScrap && body.code == "SALES_EVENT_DUPLICATED_SCRAP") {
        eventItemScrapUseCase.setScrap(id = eventModel.eventId, shouldScrap = false)
    } else if (body.isSuccess) {
        logAttributionEvent(
            AttributionKeys.LAP_TreatmentEventScrap,
            eventModel.attributionCommonEventProperty,
            eventModel.attributionExceptBrazeEventProperty,
            false
        )
        eventModel.isScrapState.value = isScrap
    } else {
        // On failure the state is set opposite to the request: a failed scrap sets false.
        eventModel.isScrapState.value = !isScrap
    }
}

/*
 * Sends one scrap or unscrap request for an event and reacts to the parsed reply. A non-200 reply
 * is read from its error body as BaseModel, and a parse failure makes the call do nothing. On
 * success it logs attribution, refreshes the scrap count and sets isScrapState to the requested
 * value. Any other reply sets isScrapState to the opposite of the request.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScrapEventToggler(
    private val viewModel: EventScrapViewModel,
    private val eventModel: EventContentModel,
    private val isScrap: Boolean
) {
    suspend fun toggle() {
        val response = viewModel.eventItemScrapUseCase.setScrap(eventModel.eventId, isScrap)
        val model = try {
            if (response.code() == 200) {
                response.body()
            } else {
                val string = response.errorBody()?.string()
                Gson().fromJson(string, BaseModel::class.java)
            }
        } catch (_: Exception) {
            null
        }

        model?.let {
            when {
                // An already scrapped event is sent again as an unscrap request
                isScrap && model.code == "SALES_EVENT_DUPLICATED_SCRAP" -> {
                    viewModel.eventItemScrapUseCase.setScrap(eventModel.eventId, false)
                }
                model.isSuccess -> {
                    viewModel.onAttributionEvent(
                            eventName = AttributionKeys.af_add_to_wishlist,
                            eventProperty = eventModel.appsFlyerScrapProperty
                    )
                    // The count refresh runs in its own coroutine, so toggle returns without
                    // waiting for it.
                    viewModel.viewModelScope.launch { ScrapCountLoader(viewModel).load() }
                    eventModel.isScrapState.update { isScrap }
                    // The TOP100 scrap event is logged only when scrapping, never when
                    // unscrapping.
                    if (isScrap) {
                        viewModel.onLibraryEvent(
                                eventName = AttributionKeys.TOP100_EventScrap,
                                eventCommonProperty = eventModel.attributionCommonEventProperty,
                                eventAttrProperty = eventModel.attributionExceptBrazeEventProperty
                        )
                    }
                }
                else -> eventModel.isScrapState.update { !isScrap }
            }
        }
    }
}

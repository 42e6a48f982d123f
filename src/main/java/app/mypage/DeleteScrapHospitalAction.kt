/*
 * Toggles a hospital's scrap on the server. On a 200 answer with a readable body, it drops that
 * hospital's cards from the hospital scrap list, reloads the scraps and logs the completion event.
 */
package app.mypage
import app.ui.logAttributionEvent

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.ui.component.hospitalmap.HospitalContentCard

/**
 * Toggles the scrap of [content]; when the server answers, removes the hospital's card from the scrap list.
 */
suspend fun deleteScrapHospital(viewModel: MyScrapViewModel, content: HospitalContent) {
    // A card with no hospital still sends a request, using id -1.
    val id = content.hospital?.id ?: -1L

    val response = viewModel.hospitalScrapUseCase.setScrap(id, !content.isScrap.value)
    // Non-200 answers are parsed from the error body with Gson; any read or parse exception yields
    // null.
    val result = try {
        if (response.code() == 200) {
            response.body()
        } else {
            val errorBody = response.errorBody()?.string()
            errorBody?.let {
                Gson().fromJson(errorBody, BaseModel::class.java)
            }
        }
    } catch (e: Exception) {
        null
    }

    // Cards are removed only on a 200 with a body; a parsed error body never passes this check.
    if (result != null && response.code() == 200) {
        // Every item must be a HospitalContentCard, or the cast throws.
        val list = (viewModel.getRecyclerViewStateFor<Any>(ScrapCountEnums.HOSPITAL).a() as Iterable<*>)
            .filterNot { (it as HospitalContentCard).template.hospital?.id == content.hospital?.id }
        viewModel.getRecyclerViewStateFor<Any?>(ScrapCountEnums.HOSPITAL).e(list, null)
        // The list state is set only when no cards remain.
        if (list.isEmpty()) {
            viewModel.getListStateFor(ScrapCountEnums.HOSPITAL).setValue(
                ListLoadingType.getListState(list)
            )
        }
        viewModel.reloadScraps()
        viewModel.logAttributionEvent(AttributionKeys.MY_DeleteScrapHospitalComplete, content.commonEventProperty, content.exceptBrazeEventProperty)
    }
}

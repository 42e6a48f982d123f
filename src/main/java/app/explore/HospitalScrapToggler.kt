/*
 * Sends a hospital's scrap change through the view model's use case and copies the outcome into
 * the content's isScrap flow.
 */
package app.explore

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import kotlinx.coroutines.flow.update

class HospitalScrapToggler(
    private val viewModel: ExploreViewModel,
    private val hospitalId: Long,
    private val scrapped: Boolean,
    private val content: HospitalContent,
) {
    suspend fun toggle() {
        val rs = viewModel.hospitalScrapUseCase.setScrap(hospitalId, scrapped)

        // Non-200 replies are decoded from the error body with Gson. A parse failure gives null
        // and leaves isScrap untouched.
        val payload: BaseModel? = try {
            if (rs.code() == 200) rs.body()
            else Gson().fromJson(rs.errorBody()?.string(), BaseModel::class.java)
        } catch (e: Exception) { null }

        // On failure the flag is set to the opposite value, so a failed request with true stores
        // false.
        payload?.let { model ->
            if (scrapped && model.code == "HOSPITAL_SCRAP_DUPLICATE_NOT_EXIST")
                // With this code the request is sent again with scrap off, and isScrap is not
                // updated.
                viewModel.hospitalScrapUseCase.setScrap(hospitalId, false)
            else content.isScrap.update { if (model.isSuccess) scrapped else !scrapped }
        }
    }
}

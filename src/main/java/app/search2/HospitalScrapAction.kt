/*
 * Sends one hospital scrap or unscrap request and mirrors the outcome into the item's isScrap
 * flow. The body of a 200 response, or otherwise the error body parsed with Gson, becomes the
 * BaseModel whose code and isSuccess choose the next step.
 */
package app.search2

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import kotlinx.coroutines.flow.update

class HospitalScrapAction(
    private val viewModel: SearchViewModel,
    private val contentId: Long,
    private val scrap: Boolean,
    private val content: HospitalContent
) {
    suspend operator fun invoke() {
        val response = viewModel.hospitalScrapUseCase.setScrap(contentId, scrap)
        // A failed call still carries a BaseModel in its error body
        val baseModel = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, BaseModel::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        // A null body, an absent error body or any exception while reading or parsing leaves
        // isScrap untouched.
        if (baseModel == null) return

        // This duplicate code on a scrap request triggers a second request with false, whose
        // result is dropped, so isScrap stays unchanged.
        if (scrap && baseModel.code == "HOSPITAL_SCRAP_DUPLICATE_NOT_EXIST") {
            viewModel.hospitalScrapUseCase.setScrap(contentId, false)
        } else {
            content.isScrap.update {
                // For example, asking scrap=true and getting isSuccess false sets the flag to
                // false.
                if (baseModel.isSuccess) scrap else !scrap
            }
        }
    }

}

/*
 * Sends one TV scrap or unscrap request and mirrors the outcome into the item's isScrap flow. The
 * body of a 200 response, or otherwise the error body parsed with Gson, becomes the BaseModel that
 * decides the next step.
 */
package app.search2

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.tv.TvContent
import kotlinx.coroutines.flow.update

class TvScrapAction (
    private val viewModel: SearchViewModel,
    private val contentId: Long,
    private val scrap: Boolean,
    private val content: TvContent
) {
    suspend operator fun invoke() {
        val response = viewModel.tvScrapUseCase.setScrap(contentId, scrap)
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

        // A null body, an absent error body or any exception while reading leaves isScrap
        // untouched.
        if(baseModel == null) return

        // On this duplicate code, an unscrap request is sent and its result is ignored, so isScrap
        // stays as it was.
        if(scrap && baseModel.code == "TV_DUPLICATED_SCRAP"){
            viewModel.tvScrapUseCase.setScrap(contentId, false)
        }else {
            // currentScrap is ignored. For example, scrap=false with a failed response sets the
            // flag to true.
            content.isScrap.update { currentScrap ->
                if (baseModel.isSuccess) scrap else !scrap
            }
        }
    }

}

/*
 * Sends a scrap or unscrap request for one TV content item and mirrors the outcome in the item's
 * isScrap flow. A response is read from the body on HTTP 200 and from the error body otherwise,
 * and any parse failure yields null, which leaves the flag untouched.
 */
package app.tv

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.tv.TvContent
import kotlinx.coroutines.flow.update
import retrofit2.Response

/**
 * Toggles the scrap state of a TV content item.
 */
class TvContentScrapToggler(
    private val viewModel: TvListViewModel,
    private val id: Long,
    private val isScrap: Boolean,
    private val tvContent: TvContent
) {
    suspend fun run() {
        val model = viewModel.tvListScrapUseCase(tvContentId = id, isScrap = isScrap).parse()
        if (model != null) {
            // A scrap request answered with the duplicate-scrap code triggers an unscrap request
            // whose response is ignored, and the flag is not updated.
            if (isScrap && model.code == "TV_DUPLICATED_SCRAP") {
                viewModel.tvListScrapUseCase(tvContentId = id, isScrap = false)
            } else {
                tvContent.isScrap.update { if (model.isSuccess) isScrap else !isScrap }
            }
        }
    }

    private fun Response<BaseModel>.parse(): BaseModel? = try {
        if (this.code() == 200) {
            this.body()
        } else {
            Gson().fromJson(
                this.errorBody()?.string(),
                BaseModel::class.java
            )
        }
    } catch (e: Exception) {
        null
    }
}

/*
 * Asks the server for the SALES_EVENT scrap count. When the response reports success, the first
 * returned count is stored as the user's totalWishItemCount property.
 */
package app.mypage

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.scrap.ScrapCount

internal suspend fun RefreshScrapCountCoroutine(viewModel: EventListViewModel) {
    val types = listOf(ScrapCountEnums.SALES_EVENT)
    val res = viewModel.eventCountUseCase.countScraps(types)
    // Error bodies are parsed as ScrapCount.RS, so isSuccess decides for both paths, and an
    // exception gives null and no update.
    val rs = try {
        if (res.code() == 200) {
            res.body()
        } else {
            res.errorBody()?.string()?.let { Gson().fromJson(it, ScrapCount.RS::class.java) }
        }
    } catch (e: Exception) {
        null
    }

    if (rs?.isSuccess == true) {
        rs.payload.scrapCounts.firstOrNull()?.count?.let { count ->
            viewModel.updateUserProperty(UserProperty(totalWishItemCount = count))
        }
    }
}

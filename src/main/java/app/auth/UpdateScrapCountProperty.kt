/*
 * Fetches the sales-event scrap count and records it as the wish count in the user's attribution
 * property while loading is shown.
 */
package app.auth

import app.auth.SocialLoginViewModel as AuthViewModel
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.scrap.ScrapCount

suspend fun AuthViewModel.updateScrapCountProperty(userId: String) {
    showLoading()
    val response = scrapCountUseCase.getScrapCount(
        listOf(
            ScrapCountEnums.SALES_EVENT,
        ),
    )

    val scrapCountRs = try {
        if (response.code() == 200) response.body()
        else response.errorBody()?.string()?.let { Gson().fromJson(it, ScrapCount.RS::class.java) }
    } catch (_: Exception) {
        null
    }

    // Only the first count entry is used. A missing link anywhere in the chain gives null, which
    // is still sent as the property value.
    val count = scrapCountRs?.payload
        ?.scrapCounts
        ?.firstOrNull()
        ?.count

    updateUserProperty(UserProperty(id = userId, wishCountSales = count))
    hideLoading()
}

/*
 * Reads the SALES_EVENT scrap counts and copies the first count into the user property's
 * totalWishItemCount; ToggleEventScrapJob launches it after a successful scrap.
 */
package app.explore.ui

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.scrap.ScrapCount

/**
 * SALES_EVENT scrap count를 조회해 첫 count를 user property의 scrap count로 반영.
 */
internal suspend fun DetailViewModel.FetchSalesScrapCount() {
    val response = scrapCountRepository.api.count(
        ScrapCountEnums.SALES_EVENT.name,
    )
    // Non-200 error bodies are parsed as the same RS type; a thrown exception or missing body
    // gives null and ends the call silently.
    val parsed = try {
        if (response.code() == 200) response.body() else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, ScrapCount.RS::class.java) }
        }
    } catch (e: Exception) {
        null
    } ?: return
    if (!parsed.isSuccess) return

    // An empty scrapCounts list changes nothing.
    val scrapCount = parsed.payload.scrapCounts.firstOrNull() ?: return
    updateUserProperty(UserProperty(totalWishItemCount = scrapCount.count))
}

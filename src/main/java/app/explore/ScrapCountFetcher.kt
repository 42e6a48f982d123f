/*
 * Asks the server for the sales-event scrap count and, on success, stores the first returned count
 * as a user property on the view model.
 */
package app.explore

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.scrap.ScrapCount

class ScrapCountFetcher(private val viewModel: ExploreViewModel) {
    suspend fun fetch() {
        val rs = viewModel.eventCountUseCase.countScraps(listOf(ScrapCountEnums.SALES_EVENT))

        // Non-200 replies are parsed from the error body, and any exception gives null, which ends
        // the fetch without an update.
        val payload: ScrapCount.RS? = try {
            if (rs.code() == 200) rs.body()
            else Gson().fromJson(rs.errorBody()?.string(), ScrapCount.RS::class.java)
        } catch (e: Exception) { null }

        if (payload != null && payload.isSuccess) {
            // An empty count list returns without updating the property.
            val count = payload.payload.scrapCounts.firstOrNull() ?: return
            viewModel.updateUserProperty(
                UserProperty(scrapCount = count.count)
            )
        }
    }
}

/*
 * Requests the sales-event scrap count and stores the first count returned as the user's total
 * wish item count.
 */
package hospitalmap2

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.scrap.ScrapCount

suspend fun loadSalesEventScrapCount(viewModel: HospitalMapViewModel) {
    val resp = viewModel.countScrapsUseCase.countScraps(listOf(ScrapCountEnums.SALES_EVENT))
    val result: ScrapCount.RS? = try {
        if (resp.code() == 200) {
            resp.body()
        } else {
            resp.errorBody()?.string()?.let { Gson().fromJson(it, ScrapCount.RS::class.java) }
        }
    } catch (e: Exception) {
        null
    }
    // A null, unsuccessful or empty result leaves the user property unchanged.
    if (result == null || !result.isSuccess) return
    val item = result.payload.scrapCounts.firstOrNull() ?: return
    viewModel.updateUserProperty(
        UserProperty(totalWishItemCount = item.count)
    )
}

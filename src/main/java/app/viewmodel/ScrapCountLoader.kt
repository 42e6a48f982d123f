/*
 * Requests the sales-event scrap count and stores the first count as the user property
 * totalWishItemCount. A non-200 reply is still parsed from its error body, so its own isSuccess
 * decides, and an exception leaves nothing updated.
 */
package app.viewmodel

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.scrap.ScrapCount

class ScrapCountLoader(private val viewModel: EventScrapViewModel) {
    suspend fun load() {
        val response = viewModel.eventCountUseCase.countScraps(listOf(ScrapCountEnums.SALES_EVENT))
        val model = try {
            if (response.code() == 200) {
                response.body()
            } else {
                val string = response.errorBody()?.string()
                Gson().fromJson(string, ScrapCount.RS::class.java)
            }
        } catch (e: Exception) {
            null
        }
        model?.let {
            if (model.isSuccess) {
                // An empty scrapCounts list leaves the property untouched.
                model.payload.scrapCounts.firstOrNull()?.let {
                    viewModel.updateUserProperty(
                        userProperty = UserProperty(
                            totalWishItemCount = it.count
                        )
                    )
                }
            }
        }
    }
}

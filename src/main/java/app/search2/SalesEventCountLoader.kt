/*
 * Fetches the SALES_EVENT scrap count and stores it as totalWishItemCount in the user property
 * through the view model. As in the scrap actions, a non-200 response is read from its error body
 * with Gson.
 */
package app.search2

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.scrap.ScrapCount

class SalesEventCountLoader(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(){
        val response =
            viewModel.eventCountUseCase.countScraps(listOf(ScrapCountEnums.SALES_EVENT))
        // A failed call still carries the model in its error body
        val scrapCountModel = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, ScrapCount.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        // Nothing is updated on a missing model, on an exception while reading, or when isSuccess
        // is false.
        if (scrapCountModel == null || !scrapCountModel.isSuccess) return

        // Only the first count is used, and an empty list leaves the user property unchanged.
        scrapCountModel.payload.scrapCounts.firstOrNull()
            ?.let {
                viewModel.updateUserProperty(
                    UserProperty(
                        totalWishItemCount = it.count
                    )
                )
            }
    }

}

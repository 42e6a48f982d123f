/*
 * This suspend step fetches the sales-event scrap count and writes the first count into the home
 * view model's user property.
 */
package app.ui.actions

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.scrap.ScrapCount
import kotlinx.coroutines.CoroutineScope

internal class ScrapCountFetcher(private val owner: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = owner.eventCountUseCase.countScraps(listOf(ScrapCountEnums.SALES_EVENT))
        val payload: ScrapCount.RS? = try {
            // Non-200 error bodies are parsed into the same RS type so isSuccess can still be
            // read, and any exception leaves payload null.
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, ScrapCount.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        if (payload != null && payload.isSuccess) {
            // An empty count list ends the step with nothing updated.
            val template = payload.payload.scrapCounts.firstOrNull() ?: return
            owner.updateUserProperty(UserProperty(scrapCount = template.count))
        }
    }
}

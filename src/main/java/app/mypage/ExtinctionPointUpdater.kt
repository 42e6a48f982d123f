/*
 * Requests the extinction point with the argument 30, taking the body of a 200 response or parsing
 * the error body of any other response, and writes the result into the subtitle flow as a grouped
 * number followed by " P". A response that is not a success writes 0. A null response or a caught
 * exception leaves the subtitle unchanged.
 */
package app.mypage

import app.api.MyRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.my.Point

class ExtinctionPointUpdater(
    private val viewModel: PointsViewModel,
) {
    suspend fun execute() {
        val repo0 = viewModel.getExtinctionPoint.repository
        val service0 = (repo0 as MyRepository).myService
        val call0 = service0.getExtinctionPoint(30)
        var response0: Point.ExtinctionRS? = null
        try {
            if (call0.code() == 200) {
                response0 = call0.body()
            } else {
                val body = call0.errorBody()
                if (body != null) {
                    val errorBody = body.string()
                    if (errorBody != null) {
                        response0 = Gson().fromJson(errorBody, Point.ExtinctionRS::class.java)
                    }
                }
            }
        } catch (e: Exception) {
        }
        val data = response0
        if (data != null) {
            val point = if (data.isSuccess) data.payload.point else 0
            val flow = viewModel.subtitleFlow
            // Retry until the compare-and-set of the subtitle succeeds
            while (true) {
                val old = flow.value
                // String.format uses the default locale, so 12345 becomes "12,345" in an English
                // locale and the subtitle reads "12,345 P".
                val formatted = String.format("%,d", point)
                if (flow.compareAndSet(old, "$formatted P")) break
            }
        }
    }
}

/*
 * Loads interesting regions from the hospital map service and stores their places in the view
 * model's regions, or null when the response is unreadable.
 */
package hospitalmap2

import app.api.HospitalMapRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.hospital.HospitalMapRegion

class FetchHospitalRegionsJob(
    private val viewModel: HospitalMapViewModel
) {
    suspend fun run() {
        val k1 = viewModel
        // Only body parsing sits inside the try below, so a failure of this call itself propagates
        // out of run.
        val response = (k1.repository.dataSource as HospitalMapRepository).hospitalMapService.mapsInterestingRegions()
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, HospitalMapRegion.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        k1.regions = rs?.payload?.places
    }
}

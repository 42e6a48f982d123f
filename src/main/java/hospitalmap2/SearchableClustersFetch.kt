/*
 * Asks the hospital map service for the searchable cluster level around a location, using the
 * filters in the view model's UI state. It reports that level through onResult, or -1 when no
 * successful response is obtained.
 */
package hospitalmap2

import com.google.gson.Gson
import jalvitro.mobile.domain.model.enums.ReservationType
import jalvitro.mobile.domain.model.network.hospital.HospitalMapCluster
import jalvitro.mobile.domain.model.ui.location.LocationModel

class SearchableClustersFetch(
	val viewModel: HospitalMapViewModel,
	private val location: LocationModel,
	val onResult: (Int) -> Unit,
) {
	suspend fun run() {
		val value = viewModel.uiState.value

		val rq: HospitalMapCluster.RQ = HospitalMapCluster.RQ(
			location.latitude,
			location.longitude,
			value.sales,
			value.order,
			value.queryKeyword
		)
		val repository = viewModel.repositoryHolder.repository
		val latitude = rq.latitude
		val longitude = rq.longitude
		val sales = rq.sales
		val order = rq.order
		val query = rq.query
		val reservationType = ReservationType.ALL
		val rs = repository.hospitalMapService.searchableClustersByLocation(
			latitude,
			longitude,
			sales,
			order,
			query,
			reservationType
		).let {
			// Non-200 responses are still parsed from the error body as SearchableRS. Any
			// exception while reading or parsing gives null.
			try {
				if (it.code() == 200) it.body()
				else it.errorBody()?.string()?.let { gson ->
					Gson().fromJson(
						gson, HospitalMapCluster.SearchableRS::class.java
					)
				}
			} catch (e: Exception) {
				null
			}
		}
		// Only code SUCCESS counts. A null response or any other code reports -1.
		val isSuccess = rs?.code == "SUCCESS"
		if (isSuccess) {
			val dataLevel = rs!!.payload.level

			onResult.invoke(dataLevel)
		} else {
			onResult.invoke(-1)
		}
	}
}

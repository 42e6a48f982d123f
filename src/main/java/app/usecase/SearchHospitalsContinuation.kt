/*
 * Searches hospitals through the hospital search use case's API and returns the payload of a 200
 * body or a parsed error body. Any read or parse exception yields null.
 */
package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch

suspend fun IntegratedSearchUseCase.searchHospitalsPayload(rq: HospitalSearch.RQ): PayloadHospitalMap? {
    // Only the query field of rq is sent to the API.
    val response = this.hospitalSearchUseCase.repository.api.searchHospitals(rq.query)
    val rs: HospitalSearch.RS? = try {
        if (response.code() == 200) {
            response.body()
        } else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, HospitalSearch.RS::class.java) }
        }
    } catch (e: Exception) {
        null
    }
    return rs?.payload
}

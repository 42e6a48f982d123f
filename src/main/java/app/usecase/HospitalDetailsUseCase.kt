/*
 * This fetches details for several hospitals in one request. The request is then read the same way
 * as the other use cases: a 200 response takes the body, any other response parses the error body
 * into HospitalDetailList.RS, and parse errors become null. The payload is returned only when
 * isSuccess is true. Otherwise the call fails with AuthError carrying the response message.
 */
package app.usecase

import analysis.error.AuthError as AuthError2
import app.api.HospitalRepository as HospitalRepositoryImpl
import app.api.HospitalRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.hospital.HospitalDetailList

class HospitalDetailsUseCase(
  private val repository: HospitalRepository
) {

  suspend fun fetchHospitalDetails(hospitalIds: List<String>): Result<Any> {
    return runCatching {
      // The IDs are joined with commas, so ["12", "40"] becomes "12,40". An empty list sends an
      // empty string.
      val idsParam = hospitalIds.joinToString(separator = ",")
      val repo = repository as HospitalRepositoryImpl
      val rawResponse = repo.api.hospitalDetailList(idsParam)
      val rs: HospitalDetailList.RS? = try {
        if (rawResponse.code() == 200) rawResponse.body() else rawResponse.errorBody()?.string()?.let { Gson().fromJson(it, HospitalDetailList.RS::class.java) }
      } catch (e: Exception) {
        null
      }
      val payload = (rs?.takeIf { it.isSuccess })?.payload
      // The message is null when nothing could be parsed, for example when the error body held no
      // JSON.
      payload ?: throw AuthError2(rs?.message)
    }
  }

    /** Java-callable form of [fetchHospitalDetails] (RefreshContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchHospitalDetails")
    suspend fun fetchHospitalDetailsBoxed(hospitalIds: List<String>): Any? = fetchHospitalDetails(hospitalIds)
}

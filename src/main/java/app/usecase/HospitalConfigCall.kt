/*
 * Fetches a hospital's reservation configuration by id and returns only its payload inside a
 * Result. The body is read on status 200 and the Gson-parsed error body otherwise.
 */
package app.usecase

import analysis.error.AuthError
import app.api.HospitalRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.hospital.HospitalReservationConfig

class HospitalConfigCall(
    val repository: HospitalRepository
) {
    suspend fun fetchHospitalConfigs(hospitalId: Long) = runCatching {
        val response = repository.api.getHospitalReservationConfigs(hospitalId)
        val rs: HospitalReservationConfig.RS? = try {
            if (response.code() == 200) response.body()
            else {
                response.errorBody()?.string()?.let { dataString ->
                    Gson().fromJson(dataString, HospitalReservationConfig.RS::class.java)
                }
            }
        } catch (e: Exception) {
            // An unreadable or malformed error body yields null instead of escaping.
            null
        }
        // A null reply, isSuccess false, or a null payload all throw AuthError with the server
        // message, which runCatching turns into a failed Result.
        val result = rs?.takeIf { it.isSuccess }
            ?.payload
            ?: throw AuthError(rs?.message)

        result
    }

    /** Java-callable form of [fetchHospitalConfigs] (ZeroLongSuspendTwoContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchHospitalConfigs")
    suspend fun fetchHospitalConfigsBoxed(hospitalId: Long): Any? = fetchHospitalConfigs(hospitalId)
}

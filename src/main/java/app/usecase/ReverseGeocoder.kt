/*
 * Turns a coordinate into geocoding results through the map API. It succeeds only when the
 * response's status code is 0 and results is non-null.
 */
package app.usecase

import analysis.error.AuthError2
import app.api.NaverMapRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.navermap.NaverReverseGeocode

class ReverseGeocoder(private val repository: NaverMapRepository) {

    suspend fun execute(rq: NaverReverseGeocode.RQ): Result<Any> =
        runCatching {
            with(repository) {
                // Longitude comes first: longitude 127.0 and latitude 37.5 become "127.0,37.5".
                val response = api.reverseGeocode(coords = "${rq.longitude},${rq.latitude}", output = "json")
                val body: NaverReverseGeocode.RSNaverReverseGeoCode? = try {
                    if (response.code() == 200) response.body() else response.errorBody()?.string()?.let { Gson().fromJson(it, NaverReverseGeocode.RSNaverReverseGeoCode::class.java) }
                } catch (e: Exception) {
                    null
                }

                body?.results?.takeIf { body.status?.code == 0 }?.let {
                    return Result.success(it)
                }

                // With no parsed body this is the string "null"; otherwise it is the numeric
                // status as text, so 3 becomes "3".
                val code = body?.status?.code.toString()
                val message = body?.status?.message
                // runCatching turns this throw into a failed Result.
                throw AuthError2(code, message)
            }
        }

    /** Java-callable form of [execute] (PointBalanceContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(rq: NaverReverseGeocode.RQ): Any? = execute(rq)
}

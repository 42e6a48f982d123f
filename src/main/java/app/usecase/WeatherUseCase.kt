/*
 * Looks up weather for a latitude and longitude and wraps the outcome in a Result that never
 * throws to the caller. It reads a 200 body or an error body parsed as Weather.RS, and geoLocate
 * forwards the same call unchanged.
 */
package app.usecase

import analysis.error.AuthError2
import app.api.EtcRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.etc.Weather

class WeatherUseCase(
    private val repository: EtcRepository
) {
    suspend fun getWeather(
        lat: Double, lng: Double
    ): Result<Any?> = try {
        val response = repository.api.getWeathers(lat, lng)
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, Weather.RS::class.java)
                }
            }
        } catch (_: Exception) {
            null
        }

        // An error body with isSuccess true and a payload still gives success; otherwise
        // AuthError2 has no details.
        val payload = rs?.takeIf { it.isSuccess }?.payload

        if (payload != null)
            Result.success(payload)
        else
            throw AuthError2(null, null)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /** Java-callable form of [getWeather] (GeoLocateContinuation): the Result comes back boxed. No evidence beyond that continuation. */
    suspend fun geoLocate(lat: Double, lng: Double): Any? = getWeather(lat, lng)
}

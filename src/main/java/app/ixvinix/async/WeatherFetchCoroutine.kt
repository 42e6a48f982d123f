/*
 * Fetches the weather for the given coordinates and returns its weather template. It returns null
 * when the call fails or the payload holds no weather.
 */
package app.ixvinix.async

import jalvitro.mobile.domain.model.network.etc.Weather
import app.ixvinix.async.IxviNixMainViewModel as HospitalQueryState

import jalvitro.mobile.domain.model.template.WeatherTemplate

internal class WeatherFetchCoroutine(
    private val viewModel: HospitalQueryState,
    private val latitude: Double,
    private val longitude: Double
) {

    suspend fun run(): WeatherTemplate? {
        // A successful result that is not a payload throws ClassCastException at the cast.
        val weather = viewModel.weatherUseCase.getWeather(latitude, longitude)
            .getOrNull().let { it as Weather.RS.Payload? }?.weather
        return weather
    }
}

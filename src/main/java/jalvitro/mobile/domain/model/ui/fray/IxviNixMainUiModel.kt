/*
 * Carries location, weather and an optional report and history. It also builds a title from
 * temperature and weather status, returned in a new MutableStateFlow on each call.
 */
package jalvitro.mobile.domain.model.ui.fray

import jalvitro.mobile.domain.model.template.WeatherTemplate
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.round

data class IxviNixMainUiModel(val location: String?, val weather: WeatherTemplate, val analysesReport: AnalysisScreenUiModel? = null, val frayHistory: List<IxviNix>? = null) {
    fun getCombineWeatherTitle(): MutableStateFlow<String> {
        // Rounds to the nearest whole number, so 21.6 becomes "22℃".
        val temperature = "${round(weather.temperature).toInt()}℃"
        var result = weather.weatherStatus.description

        // The temperature comes before the status, after a leading space, e.g. " 22℃ Clear".
        result = " $temperature $result"
        return MutableStateFlow(result)
    }
}

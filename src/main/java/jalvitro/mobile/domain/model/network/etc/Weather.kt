/*
 * Response model whose payload pairs a WeatherTemplate with a WeatherConfigTemplate, both required
 * and non-null when it is built.
 */
package jalvitro.mobile.domain.model.network.etc

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.WeatherConfigTemplate
import jalvitro.mobile.domain.model.template.WeatherTemplate

object Weather {
    class RS(
        val payload: Payload
    ) : BaseModel() {
        /**
         * A plain class rather than a data class, so two payloads compare equal only if they are
         * the same instance.
         */
        class Payload(
            val weather: WeatherTemplate,
            val weatherConfig: WeatherConfigTemplate
        )
    }
}

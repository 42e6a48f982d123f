/*
 * Holds a single setting: a cache duration counted in whole seconds.
 */
package jalvitro.mobile.domain.model.template

data class WeatherConfigTemplate(
    val cacheInSeconds: Int
)

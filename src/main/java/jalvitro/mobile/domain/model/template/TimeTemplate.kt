/*
 * Carries optional start and end times as strings, and either one may be null.
 */
package jalvitro.mobile.domain.model.template

data class TimeTemplate(
    val startTime: String?,
    val endTime: String?,
)

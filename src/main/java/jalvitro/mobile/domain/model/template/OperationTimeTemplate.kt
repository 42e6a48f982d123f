/*
 * Describes one day's business and lunch hours plus a day-off flag.
 */
package jalvitro.mobile.domain.model.template

data class OperationTimeTemplate(
    val id: Long,
    val dayOfWeek: String,
    val businessTime: TimeTemplate,
    val lunchTime: TimeTemplate,
    val dayOff: Boolean
)

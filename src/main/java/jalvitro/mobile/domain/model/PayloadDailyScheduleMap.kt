/*
 * Carries opened and closed schedules as two non-null string lists.
 */
package jalvitro.mobile.domain.model

data class PayloadDailyScheduleMap (
    val openedSchedules: List<String>,
    val closedSchedules: List<String>
)

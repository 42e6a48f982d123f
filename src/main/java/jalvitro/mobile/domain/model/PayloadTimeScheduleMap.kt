/*
 * Keeps opened and closed time schedules as two separate read-only lists.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.TimeScheduleTemplate

data class PayloadTimeScheduleMap(
    val openedSchedules: List<TimeScheduleTemplate>,
    val closedSchedules: List<TimeScheduleTemplate>,
)

/*
 * Keeps a schedule's start and end as strings; startHHmm parses startAt through DateTimes again on
 * every read.
 */
package jalvitro.mobile.domain.model.template

import app.util.DateTimes
import java.time.OffsetDateTime

data class TimeScheduleTemplate(
    val startAt: String,
    val endAt: String
) {
    val startHHmm: OffsetDateTime get() = DateTimes.parseOffsetDateTime(this.startAt)
}

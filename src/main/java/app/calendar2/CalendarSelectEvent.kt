/*
 * Holds the single date carried by one calendar day-selection event.
 */
package app.calendar2

import java.time.LocalDate

data class CalendarSelectEvent(
    val date: LocalDate
)

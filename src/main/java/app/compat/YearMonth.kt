/*
 * Drops the day of a LocalDate, so every day of one month gives the same YearMonth.
 */
package app.compat

import java.time.LocalDate
import java.time.YearMonth

fun LocalDate.toYearMonth(): YearMonth {
    return YearMonth.of(year, month)
}

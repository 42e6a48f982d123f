package datetime

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Date texts as MultiLayoutBinding shows a skin log's date: the log's ISO date (yyyy-MM-dd, or a
 * date-time starting with one) put through the screen's pattern. No evidence beyond MultiLayoutBinding.
 */
object DateFormats {
    @JvmStatic
    val zone: ZoneId get() = ZoneId.systemDefault()

    /** [date] in [pattern]; a text that is no date is returned as it is, none gives null. */
    @JvmStatic
    fun format(pattern: String, date: String?): String? {
        if (date == null) return null
        return runCatching { LocalDate.parse(date.take(10)).format(DateTimeFormatter.ofPattern(pattern)) }.getOrDefault(date)
    }
}

package app.util

import java.time.OffsetDateTime

/** The names ReplyItemBinding reads on [DateTimes]: parse an API date-time, format one with a pattern. */
fun DateTimes.parse(text: String): OffsetDateTime = parseOffsetDateTime(text)

fun DateTimes.format(pattern: String, text: String) = formatDateTime(pattern, text)

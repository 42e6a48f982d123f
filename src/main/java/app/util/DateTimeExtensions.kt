package app.util

import java.time.OffsetDateTime
import java.time.ZonedDateTime

/** Parses this ISO offset date-time text (as [DateTimes.parseOffsetDateTime] does). */
fun String.toOffsetDateTime(): OffsetDateTime = DateTimes.parseOffsetDateTime(this)

/** This instant in the Seoul zone (as [DateTimes.toSeoulZone] does). */
fun OffsetDateTime.toSeoulZone(): ZonedDateTime = DateTimes.toSeoulZone(this)

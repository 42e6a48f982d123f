package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import app.logging.Logger2
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * 서울 타임존을 기반으로 한 날짜/시간 유틸리티
 */
object DateTimes {
	
	val seoulZone: ZoneId = ZoneId.of("Asia/Seoul")

	/**
	 * 오늘의 LocalDate (서울 기준)
	 */
	fun today(): LocalDate = LocalDate.now(seoulZone)
	
	/**
	 * 현재 OffsetDateTime (서울 기준)
	 */
	fun now(): OffsetDateTime = OffsetDateTime.now(seoulZone)
	
	/**
	 * 특정 날짜가 오늘로부터 며칠 후인지 계산 (서울 기준 날짜 단위 비교)
	 *
	 * @param targetDate 기준이 되는 날짜
	 * @return 일 수 차이 (과거면 음수, 미래면 양수, 오늘이면 0)
	 */
	fun daysFromToday(targetDate: OffsetDateTime): Long {
		// Both today and the target are taken as Seoul calendar dates, and the days between them
		// are counted.
		val today = today()
		val target = toSeoulZone(targetDate).toLocalDate()
		return ChronoUnit.DAYS.between(today, target)
	}
	
	/**
	 * OffsetDateTime을 서울 Zone 기준 ZonedDateTime으로 변환
	 */
	fun toSeoulZone(time: OffsetDateTime): ZonedDateTime =
		time.atZoneSameInstant(seoulZone)
	
	fun parseOffsetDateTime(text: String): OffsetDateTime {
		if (text.isEmpty()) {
			reportEmptyInput("toOffsetDateTime", Thread.currentThread().stackTrace)
			// Empty text is reported and replaced by the current Seoul time. Any other text that
			// cannot be parsed throws DateTimeParseException.
			return OffsetDateTime.now(seoulZone)
		}
		
		return OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
	}
	
	fun parseLocalDateTime(text: String): LocalDateTime {
		if (text.isEmpty()) {
			reportEmptyInput("toLocalDateTime", Thread.currentThread().stackTrace)
			return LocalDateTime.now(seoulZone)
		}
		
		// ISO_DATE_TIME also accepts a trailing offset or zone, which is dropped. The local fields
		// stay as written.
		return LocalDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME)
	}

	fun formatter(pattern: String): DateTimeFormatter =
		DateTimeFormatter.ofPattern(pattern)
			.withLocale(Locale.getDefault())
	
	fun formatDateTime(pattern: String, text: String) =
		if (text.isEmpty()) {
			reportEmptyInput("toDateTimeString", Thread.currentThread().stackTrace)
			""
		} else {
			parseLocalDateTime(text).format(formatter(pattern))
		} ?: ""
	
	/**
	 * Empty text yields today's date through the fallback in parseLocalDateTime.
	 */
	fun formatDate(pattern: String, text: String) =
		parseLocalDateTime(text).toLocalDate()?.format(formatter(pattern)) ?: ""
	
	fun formatMillis(time: Long, pattern: String): String {
		// Milliseconds below a second are dropped, and the result wraps at midnight: 90,061,000 ms
		// is 25:01:01, shown as 01:01:01.
		val timeFormat = LocalTime
			.MIN
			.plusSeconds(Duration.ofMillis(time).seconds)
			.format(DateTimeFormatter.ofPattern(pattern))
		
		return timeFormat
	}

	/**
	 * 호출 위치의 스택 트레이스와 함께 빈 입력 오류를 크래시 리포터에 기록
	 */
	private fun reportEmptyInput(message: String, stack: Array<StackTraceElement>) {
		val error = EmptyInputException(message)
		// Uses the stack captured by the caller so the report points at the call site.
		error.stackTrace = stack
		Logger2.prepare()
		// An IllegalStateException from the reporter is swallowed so empty input never crashes.
		try {
			CrashlyticsLogger.getInstance().recordException(error)
		} catch (ignored: IllegalStateException) {
			// 크래시 리포터를 사용할 수 없으면 기록을 건너뜀
		}
	}
}

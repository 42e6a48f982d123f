/*
 * A day-picking calendar view whose range of months and set of selectable days depend on a mode
 * read from its XML attributes. The init block reads that mode first, then setup() builds the
 * calendar from the start and end months, wires the previous and next buttons, fills the weekday
 * header and attaches the scroll listener and day binder. isDateSelectable applies the same mode
 * to each date, and in list-based modes it checks against isoDates, which the caller assigns.
 */
package jalvitro.mobile.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.BaseFragment
import calendar.SelectableDateType
import app.ui.binding.CalendarBinding
import app.util.DateTimes
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CalendarWeelDays
import jalvitro.mobile.domain.model.enums.resourceIdToString
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale
import timber.log.Timber

class DaySelectCalendarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: CalendarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_day_select_calendar, this, true)

    var selectedDate: LocalDate? =
        null

    var callback: BaseFragment? =
        null
    var onSelectDate: ((LocalDate) -> Unit)? = null

    private val today = DateTimes.today()
    /**
     * Taken in the Seoul zone, so the month range is anchored to Seoul time rather than the device
     * zone.
     */
    val currentMonth = YearMonth.now(DateTimes.seoulZone)

    // 현재 달 기준으로 앞뒤로 표시할 개월 수
    private val monthRange = 120
    lateinit var selectableDateType: SelectableDateType

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DaySelectCalendarView)
            // Reads the first attribute of the styleable and falls back to mode 0 when it is
            // unset; first() throws if no SelectableDateType has that code.
            val mode = typedArray.getInt(0, DEFAULT_MODE)
            selectableDateType = SelectableDateType.values().first { it.code == mode }
            Timber.d("calendarMode - $selectableDateType")
            typedArray.recycle()
        }

        // Must follow the mode lookup, because getStartMonth and getEndMonth switch on
        // selectableDateType.
        setup()
    }

    /**
     * ISO offset date-time strings; isDateSelectable converts each to a Seoul local date, so 23:00
     * at offset +00:00 counts as the next day in Seoul (UTC+9).
     */
    var isoDates: List<String> = emptyList()

    private fun setup() {
        val startMonth = getStartMonth()
        val endMonth = getEndMonth()
        // 기기 로케일 기준의 첫 요일로 달력을 구성
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // 달력 설정
        binding.calendar.apply {
            setup(startMonth, endMonth = endMonth, firstDayOfWeek)
        }
        // 이전달로 이동하는 버튼
        binding.prevButton.setOnClickListener {
            binding.calendar.findFirstVisibleMonth()?.let {
                // Steps back from the first visible month, not from the selected date, so a partly
                // scrolled view moves one month from whichever month shows first.
                binding.calendar.smoothScrollToMonth(it.yearMonth.minusMonths(1))
            }
        }
        //다음달로 이동하는 버튼
        binding.nextButton.setOnClickListener {
            binding.calendar.findFirstVisibleMonth()?.let {
                binding.calendar.smoothScrollToMonth(it.yearMonth.plusMonths(1))
            }
        }

        // 요일 표시줄 설정
        val container: LinearLayout = binding.headerBinding.root as LinearLayout
        for (i in 0 until container.childCount) {
            val textView: TextView = container.getChildAt(i) as TextView
            textView.apply {
                // Labels are matched to header children by position from makeWeekdays,
                // independently of the locale first day of week passed to the calendar.
                val day = CalendarWeelDays.makeWeekdays()[i]
                text = day.resourceIdToString(context)
                setTextColor(ContextCompat.getColor(context, day.colorRes))
            }
        }

        // 스크롤로 표시된 달이 바뀐 경우 처리
        binding.calendar.monthScrollListener = {
            onMonthScroll(it, binding)
        }

        // 달력 형태 정의
        binding.calendar.dayBinder = this.dayBinder()
    }

    // 선택 유형에 따른 달력의 마지막 달
    fun getEndMonth(): YearMonth {
        // With monthRange 120, PAST spans the 120 months before currentMonth up to currentMonth,
        // FUTURE and VOUCHER span currentMonth to 120 months ahead, and any other mode spans both
        // sides.
        return when (selectableDateType) {
            SelectableDateType.PAST -> currentMonth
            SelectableDateType.FUTURE, SelectableDateType.VOUCHER -> currentMonth.plusMonths(monthRange.toLong())
            else -> currentMonth.plusMonths(monthRange.toLong())
        }
    }

    // 선택 유형에 따른 달력의 첫 달
    fun getStartMonth(): YearMonth {
        return when (selectableDateType) {
            SelectableDateType.PAST -> currentMonth.minusMonths(monthRange.toLong())
            SelectableDateType.FUTURE, SelectableDateType.VOUCHER -> currentMonth
            else -> currentMonth.minusMonths(monthRange.toLong())
        }
    }

    // 선택가능한 날짜를 정의
    fun isDateSelectable(date: LocalDate): Boolean {
        return when (selectableDateType) {
            // The whole isoDates list is parsed again on every call, so a date is selectable only
            // if some entry falls on it in Seoul time.
            SelectableDateType.ONLY_SELECTED, SelectableDateType.VOUCHER -> return date in isoDates.map {
                DateTimes.toSeoulZone(
                    OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                ).toLocalDate()
            }
            // Inclusive of today; PAST below mirrors this with today or earlier.
            SelectableDateType.FUTURE -> return DateTimes.today().isEqual(date) || DateTimes.today().isBefore(date)
            SelectableDateType.PAST -> return DateTimes.today().isEqual(date) || DateTimes.today().isAfter(date)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}

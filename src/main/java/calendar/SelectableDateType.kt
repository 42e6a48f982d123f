package calendar

/**
 * Which days a day-select calendar lets the user pick; code is the value of the view's
 * calendarSelectMode attribute (0, the default, is FUTURE).
 */
enum class SelectableDateType(val code: Int) {
    FUTURE(0),
    PAST(1),
    ONLY_SELECTED(2),
    VOUCHER(3),
}

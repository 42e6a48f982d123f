package app.calendar2

/**
 * Receives the value a selection sheet hands back before it closes (the picked date of
 * [CalendarBottomSheet], the picked filter cell of app.filter2.HiltBaseFragment).
 */
fun interface SheetResultListener {
    fun onResult(value: Any?)
}

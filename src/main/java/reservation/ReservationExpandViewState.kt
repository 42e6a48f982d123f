/*
 * Holds whether the date, time and third-party agreement sections are expanded, plus a click
 * callback for each.
 */
package reservation

data class ReservationExpandViewState(
    val expandDateScheduleView: Boolean,
    val expandTimeScheduleView: Boolean,
    val expandAgreement3rdCompany: Boolean,
    val onClickExpandDateSchedule: () -> Unit,
    val onClickExpandTimeSchedule: () -> Unit,
    val onClickExpandAgreement3rdCompanySchedule: () -> Unit
)

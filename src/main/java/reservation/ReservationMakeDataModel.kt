/*
 * Groups the date and time header texts and the bottom action title.
 */
package reservation

data class ReservationMakeDataModel(
    val selectDateHeader: String,
    val selectTimeHeader: String,
    val bottomActionTitle: String
)

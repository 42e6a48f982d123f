/*
 * Display values for the my page; text defaults empty, counts zero.
 */
package jalvitro.mobile.domain.model.my

data class MyPageUiState(
    val pointValue: String = "",
    val couponValue: String = "",
    val cashValue: String = "",
    val cartValue: Int = 0,
    val ticketValue: Int = 0
)

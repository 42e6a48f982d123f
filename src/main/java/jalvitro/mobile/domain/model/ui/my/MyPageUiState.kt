/*
 * Every field defaults to empty or zero, giving a blank state.
 */
package jalvitro.mobile.domain.model.ui.my

data class MyPageUiState(
    val pointValue: String = "",
    val couponValue: String = "",
    val cashValue: String = "",
    val cartValue: Int = 0,
    val ticketValue: Int = 0
)

package reservation

/**
 * Button actions of the reservable-status error dialogs (ReservationErrorHandlerCoroutine); [kind]
 * selects the button.
 */
class ErrorAction(private val viewModel: ReservationInputViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The network-error dialog's only button closes the reservation screen, as the other
            // one-button error dialog of this view model does (reportError).
            2 -> viewModel.finishReservationMakeView()
            // kind 3: no evidence beyond the home-country dialog's confirm (the setting screen itself handles it).
            // kind 4: no evidence beyond the expiration dialog's confirm button.
            // kind 5: no evidence beyond the expiration dialog's cancel button (the dialog closes itself).
            else -> Unit
        }
    }
}

package reservation

/**
 * Button actions of the reservation input screen's dialogs (ActionDispatcher kind 11 hands kind 0
 * to its confirm button); [kind] selects the action.
 */
class ReservationActionRef(private val viewModel: ReservationInputViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // kind 0: no evidence beyond ActionDispatcher kind 11's confirm button; confirming
            // leaves the reservation input screen, as the view model's other confirm-to-close
            // dialog does (ErrorAction kind 2).
            0 -> viewModel.finishReservationMakeView()
            else -> Unit
        }
    }
}

/*
 * Emits one close event on the view model's closeEvents flow.
 */
package refund.account

class NavigationEventEmitter(private val viewModel: AccountResultViewModel) {
	suspend operator fun invoke() {
		viewModel.closeEvents.emit(Unit)
	}
}

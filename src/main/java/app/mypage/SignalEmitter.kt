/*
 * Emits a single Unit on the view model's event flow.
 */
package app.mypage

class SignalEmitter(
    private val viewModel: PointsViewModel,
) {
    suspend fun execute() {
        viewModel.eventFlow.emit(Unit)
    }
}

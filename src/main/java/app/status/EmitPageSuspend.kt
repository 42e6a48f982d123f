/*
 * Emits a ScrollEvent built from position into the selection flow. The My-screen collector reacts
 * to it by scrolling.
 */
package app.status

suspend fun emitPageSuspend(viewModel: InterestViewModel, position: Int) {
    viewModel.selectionFlow.emit(ScrollEvent(position))
}

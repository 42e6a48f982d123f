/*
 * Emits one Unit signal on the view model's hospitalEvents flow, suspending until emit returns.
 */
package app.ui.actions

suspend fun emitHospitalEvents(viewModel: HomeViewModel) {
    viewModel.hospitalEvents.emit(Unit)
}

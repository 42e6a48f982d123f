/*
 * Emits false on the view model's loading flow, which hides the activity's loading indicator.
 */
package app.identify.verify

class ResetLoadingEmitter(
    private val viewModel: IdentifyViewModel,
) {
    suspend fun run() {
        viewModel._loadingFlow.emit(false)
    }
}

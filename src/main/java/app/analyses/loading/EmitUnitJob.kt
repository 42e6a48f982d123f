/*
 * Sends one Unit on the view model's events, which triggers back navigation.
 */
package app.analyses.loading

class EmitUnitJob(val viewModel: AnalysesLoadingViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute() {
        viewModel.events.emit(Unit)
    }
}

package app.login.find

class EmitUnitCollector(
    private val viewModel: FindViewModel,
) {
    suspend fun collect() {
        // emit suspends the caller until codeSentEvents accepts the event.
        viewModel.codeSentEvents.emit(Unit)
    }
}

package app.login.find

class EmitUnitCollector(
    private val viewModel: FindViewModel,
) {
    /** The form PhoneSignupBinding constructs (the decompiled lambda's unused continuation slot). */
    constructor(viewModel: FindViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    suspend fun collect() {
        // emit suspends the caller until codeSentEvents accepts the event.
        viewModel.codeSentEvents.emit(Unit)
    }
}

package app.signup

/**
 * Emits Unit on eventFlow, suspending in the caller's coroutine.
 */
suspend fun emitUnit(viewModel: SignUpViewModel4) {
        viewModel.eventFlow.emit(Unit)
}

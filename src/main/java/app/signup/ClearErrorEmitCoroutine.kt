package app.signup

/**
 * Emits Unit on navigationChannel, suspending in the caller's coroutine.
 */
suspend fun clearErrorEmit(viewModel: SignUpViewModel5)  {
    viewModel.navigationChannel.emit(Unit)
}

package app.signup

/**
 * Emits Unit on clearChannel, suspending in the caller's coroutine.
 */
suspend fun showSuccessEmit(viewModel: SignUpViewModel5)  {
    viewModel.clearChannel.emit(Unit)
}

package app.signup

/**
 * Emits the resource id as an Int onto resendFlow.
 */
suspend fun showMessage(viewModel: SignUpViewModel4)  {
    viewModel.resendFlow.emit(2131361917)
}

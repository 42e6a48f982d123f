/*
 * Emits a fixed resource id into resendFlow, waiting for its active collectors.
 */
package app.signup

suspend fun showMessage(viewModel: SignUpIdViewModel)  {
    viewModel.resendFlow.emit(2131361917)
}

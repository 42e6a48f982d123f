/*
 * Emits one Unit into the phone view model's submitChannel.
 */
package app.signup

suspend fun navigateEmit(viewModel: SignUpPhoneViewModel)  {
    viewModel.submitChannel.emit(Unit)
}

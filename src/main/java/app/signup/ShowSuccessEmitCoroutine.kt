/*
 * Emits one Unit into the phone view model's clearChannel.
 */
package app.signup

suspend fun showSuccessEmit(viewModel: SignUpPhoneViewModel)  {
    viewModel.clearChannel.emit(Unit)
}

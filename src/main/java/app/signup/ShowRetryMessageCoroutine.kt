/*
 * Emits a fixed integer id into the phone view model's eventChannel.
 */
package app.signup

suspend fun showRetryMessage(viewModel: SignUpPhoneViewModel)  {
    viewModel.eventChannel.emit(2131361915)
}

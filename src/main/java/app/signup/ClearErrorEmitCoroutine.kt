/*
 * Emits one Unit into the phone view model's navigationChannel.
 */
package app.signup

suspend fun clearErrorEmit(viewModel: SignUpPhoneViewModel)  {
    viewModel.navigationChannel.emit(Unit)
}

package app.signup

import jalvitro.mobile.R

/**
 * Emits the resource id as an Int onto eventChannel.
 */
suspend fun showRetryMessage(viewModel: SignUpPhoneViewModel)  {
    viewModel.eventChannel.emit(R.id.action_show_retry_message)
}

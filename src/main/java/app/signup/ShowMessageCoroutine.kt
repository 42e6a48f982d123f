package app.signup

import jalvitro.mobile.R

/**
 * Emits the resource id as an Int onto resendFlow.
 */
suspend fun showMessage(viewModel: SignUpIdViewModel)  {
    viewModel.resendFlow.emit(R.id.action_show_message)
}

/*
 * Emits the navigation action from phone-number input to the verification screen on
 * verifyCodeEvents.
 */
package resetpw.flow

import jalvitro.mobile.R

internal suspend fun loadVerificationCodeLambda(viewModel: FormViewModel) {
    val `this` = viewModel
    `this`.verifyCodeEvents.emit(R.id.action_inputPhoneNumFragment_to_verificationFragment)
}

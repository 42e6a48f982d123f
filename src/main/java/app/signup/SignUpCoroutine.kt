/*
 * Checks the SMS code typed in the password field against the phone number and country held in the
 * phone view model. On success it starts the countdown and launches showRetryMessage. On failure
 * it shows a one-button dialog.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import analysis.error.AuthError
import jalvitro.mobile.domain.model.network.verify.SmsCheck
import kotlinx.coroutines.launch

suspend fun signUp(viewModel: SignUpPhoneViewModel)  {
    val phoneField = viewModel.phoneFieldFlow.value
    val phoneNumber = phoneField.text.replace("-", "")
    val passwordField = viewModel.passwordFieldFlow.value
    val smsCode = passwordField.text
    val countryModel = viewModel.countryFlow.value
    val phoneCountry = countryModel.countryCode
    val phoneCountryNumber = countryModel.countryCallingCode
    val result = viewModel.requestCheckSmsCodeUseCase.verifySms(
        SmsCheck.RQ(
            "AUTH_SIGN_UP",
            phoneCountry,
            phoneCountryNumber,
            phoneNumber,
            smsCode
        ))

    if (result.isSuccess) {
        viewModel.startCountdown()
        viewModel.viewModelScope.launch {
            showRetryMessage(viewModel)
        }

    }
    // An AuthError shows its own message, while any other failure, or an AuthError with a null
    // message, falls back to a string resource.
    result.exceptionOrNull()?.let {
        viewModel.showOneButtonDialog(
            null,
            (it as? AuthError)?.message ?: viewModel.resManager.getString(2132018191),
            null,
            SignUpViewModelAction(viewModel, 1)
        )

    }
}

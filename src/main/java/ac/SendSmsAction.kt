package ac

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The sign-up SMS request of [InputPhoneNumViewModel.sendSmsCode]. Sending stays disabled while the
 * request runs. On success the code counts as sent, the expiry/retry seconds are stored and a new
 * countdown replaces the old one (ticks go to _countdownEvents, the end to _finishEvents); on
 * failure the error message goes to the dialog events.
 */
class SendSmsAction(
    private val viewModel: InputPhoneNumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setButtonEnabled(false)
        val country = viewModel.selectedCountry.value
        val bundle = viewModel.signUpBundle.value
        val result = viewModel.sendSmsCodeUseCase.sendSms(
            Constants.VerifyType.AUTH_SIGN_UP,
            PhoneCountry(country.countryCode, country.countryCallingCode, viewModel.phoneNumberField.value.value),
            RecaptchaActionType.ACTION_SIGNUP,
            bundle.id,
            bundle.name
        )
        result.onSuccess { payload ->
            viewModel.isCodeSent.update { true }
            viewModel._timeLeft.update { payload.expiresInSeconds ?: 0 }
            viewModel._attemptCount.update { payload.retryAfterSeconds ?: 0 }
            viewModel.countDownTimer?.cancel()
            viewModel.countDownTimer = object : CountDownTimer(viewModel._timeLeft.value * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    viewModel.viewModelScope.launch { viewModel._countdownEvents.emit(millisUntilFinished) }
                }

                override fun onFinish() {
                    viewModel.viewModelScope.launch { viewModel._finishEvents.emit(Unit) }
                }
            }.apply { start() }
            viewModel.toastEvents.emit(viewModel.resManager.getString(R.string.request_auth_code_ok))
        }
        result.onFailure {
            viewModel._errorMessages.emit(it.message ?: viewModel.resManager.getString(2132017490))
        }
        viewModel.setButtonEnabled(true)
    }
}

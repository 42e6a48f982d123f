/*
 * Requests a sign-up SMS code for the country and number currently held in the phone view model,
 * then updates that view model from the result. On success it shows a snackbar, stores the
 * countdown and retry values, replaces any running countdown timer, launches onSmsSent and sets
 * the hint text. On failure it shows an error dialog.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import compat.ErrorFormatter
import app.login.find.FindCountdownTimer
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import logging.CrashlyticsLogger
import app.ui.AppViewModel

   suspend fun sendSms(viewModel: SignUpPhoneViewModel) {
        // The field text is sent with dashes removed.
        val phoneNumber = viewModel.phoneFieldFlow.value.text.replace("-", "")
        val countryModel = viewModel.countryFlow.value
        val phoneCountry = countryModel.countryCode
        val phoneCountryNumber = countryModel.countryCallingCode
        val res = viewModel.sendSmsCodeUseCase.execute(
            Constants.VerifyType.AUTH_SIGN_UP,
            PhoneCountry(
                phoneCountry,
                phoneCountryNumber,
                phoneNumber
            ),
            RecaptchaActionType.ACTION_SIGNUP,
            null, null
        )
        if (res.isSuccess) {
            val response = res.getOrThrow()

            AppViewModel.showLongSnackbarMessage(viewModel.resManager.getString(2132017648))
            // A null expiry becomes 0, and the timer length is seconds times 1000, so 180 becomes
            // 180000 ms.
            viewModel.countdownSeconds.updateAndGet { response.expiresInSeconds ?: 0 }
            viewModel.attemptCount.updateAndGet { response.retryAfterSeconds?: 0 }
            // Cancelling first keeps only one countdown timer running on the view model.
            viewModel.timer?.cancel()
            viewModel.timer = FindCountdownTimer(
                viewModel,
                (viewModel.countdownSeconds.value * 1000).toLong(),
                2
            ).apply {
                start()
            }
            // Launched separately, so sendSms returns without waiting for onSmsSent.
            viewModel.viewModelScope.launch {
                onSmsSent(viewModel)
            }
            viewModel.termsChecked.updateAndGet { true }
            viewModel.hintText.update { viewModel.resManager.getString(2132017337) }
        }

        // A Result is either a success or a failure, so at most one of the two branches runs.
        res.exceptionOrNull()?.let {

            val msg = ErrorFormatter.format(viewModel.resourceStrings.get(), it)
            try {
                CrashlyticsLogger.instance().log(it)
            } catch (e: IllegalStateException) {
                // logging is best-effort
            }
            viewModel.showOneButtonDialog(
                null,
                msg,
                null,
                SignUpViewModelAction(viewModel, 0)
            )
        }
    }

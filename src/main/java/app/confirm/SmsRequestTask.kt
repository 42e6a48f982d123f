/*
 * Requests an SMS code for the number held in phoneCountry through sendSmsCodeUseCase. On success
 * it stores the response timings, emits ClearPhone, restarts the countdown and shows a snackbar.
 * On failure it records the error to Crashlytics and shows a one-button dialog.
 */
package app.confirm

import message.ErrorMessages
import app.confirm.ClearPhone as AppBarCloseBinding
import app.login.find.FindCountdownTimer
import app.signup.showLongSnackbarMessage
import jalvitro.mobile.R
import app.ui.AppViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.domain.model.ui.members.PhoneCountry

suspend fun PhoneVerifyViewModel.requestSms(actionType: RecaptchaActionType) {
    val type = verifyType.value
    // Dashes are stripped, e.g. 010-1234-5678 becomes 01012345678; if there is no country, the
    // request is skipped.
    val phoneNum = phoneCountry.value?.phoneNum?.replace("-", "") ?: ""
    
    // Safety check for country data
    val countryData = phoneCountry.value ?: return

    // Recovery requests also pass the value held in phoneInput
    val phoneId = if (type == Constants.VerifyType.AUTH_RECOVER_ID) phoneInput.value else null
    // At most one of phoneId or pw is set, chosen by verify type; pw is passed as the use case's
    // id argument.
    val pw = if (type == Constants.VerifyType.AUTH_RECOVER_PASSWORD) phoneInput.value else null

    val country = PhoneCountry(
        countryCode = countryData.countryCode,
        countryCallingCode = countryData.countryCallingCode,
        phoneNum = phoneNum
    )

    // Delegation to UseCase
    val result = sendSmsCodeUseCase.send(
        verifyType = type,
        country = country,
        actionType = actionType,
        id = pw,
        phoneId = phoneId
    )

    // Handle the Result
    result.onSuccess { response ->
        retryCount.value = response.expiresInSeconds ?: 0
        // retryCount takes expiresInSeconds and attemptCount takes retryAfterSeconds. A missing
        // value becomes 0, which gives a timer length of 0 ms.
        attemptCount.value = response.retryAfterSeconds ?: 0

        events.emit(AppBarCloseBinding)
        // A new timer runs for retryCount seconds, e.g. 180 becomes 180000 ms. An
        // existing timer is cancelled first.
        countDownTimer?.cancel()
        countDownTimer = FindCountdownTimer(this, (retryCount.value * 1000).toLong(), 1)
        countDownTimer?.start()

        loading.value = true
        AppViewModel.showLongSnackbarMessage(resourceManager.getString(R.string.msg_member_sms_success_request))
    }.onFailure { throwable ->
        val errorMsg = ErrorMessages.getMessage(resourceManager.getContext(), throwable)
        // getInstance throws IllegalStateException when Firebase is not initialized; swallowing it
        // lets the dialog still show.
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        } catch (e: IllegalStateException) {
        }
        AppViewModel.showOneButtonDialog(this, null, errorMsg, null, null)
    }
}

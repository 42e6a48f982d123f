/*
 * Requests an SMS verification code. toastEvents emits true before the request and false after
 * both result handlers have run. The id input is passed to the use case in one of two slots,
 * chosen by the recovery type, along with the country, the dash-free number and the find reCAPTCHA
 * action. Success shows a snackbar and reloads the countdown states. Failure resolves an error
 * message, reports the exception to Crashlytics and shows a one-button dialog.
 */
package app.login.find

import jalvitro.mobile.R
import app.compat.resolveErrorMessage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import kotlinx.coroutines.flow.update

class SmsSendAction(private val viewModel: FindViewModel) {
    /** The form PhoneSignupBinding constructs (the decompiled lambda's unused continuation slot). */
    constructor(viewModel: FindViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    suspend operator fun invoke() {
        viewModel.toastEvents.emit(true)

        // The id input is sent as authName for ID recovery and as authPw for password recovery,
        // and the other value is null. For any other type, both are null.
        val authName = if (viewModel.recoverEnabled.value == Constants.VerifyType.AUTH_RECOVER_ID) {
            viewModel.idInputFlow.value.value
        } else {
            null
        }
        val authPw = if (viewModel.recoverEnabled.value == Constants.VerifyType.AUTH_RECOVER_PASSWORD) {
            viewModel.idInputFlow.value.value
        } else {
            null
        }
        // Dashes are stripped, as SmsCheckAction does.
        val phoneNumber = viewModel.phoneInputFlow.value.value.replace("-", "")

        val phoneCountry = PhoneCountry(
            countryCode = viewModel.countryFlow.value.countryCode,
            countryCallingCode = viewModel.countryFlow.value.countryCallingCode,
            phoneNum = phoneNumber
        )

        // authPw is passed as phone and authName as code.
        val result = viewModel.sendSmsCodeUseCase.sendSms(
            verifyType = viewModel.recoverEnabled.value,
            country = phoneCountry,
            type = RecaptchaActionType.ACTION_FIND,
            phone = authPw,
            code = authName
        )

        result.onSuccess { payload ->
            viewModel.showLongSnackbarMessage(viewModel.resManager.getString(R.string.request_auth_code_ok))

            // Null payload fields become 0, as in EmailSendAction, and resetCountdowns runs only
            // after both states are set.
            viewModel.resendSecondsState.update {
                payload.expiresInSeconds ?: 0
            }
            viewModel.verifyCountState.update {
                payload.retryAfterSeconds ?: 0
            }
            viewModel.resetCountdowns()
        }
        result.onFailure { exception ->
            val errorMessage = resolveErrorMessage(viewModel.resourceManager.getContext(), exception)
            try {
                FirebaseCrashlytics.getInstance().recordException(exception)
            } catch (e: IllegalStateException) {
                // Crashlytics may not be initialized; reporting is skipped then.
            }
            viewModel.showOneButtonDialog(
                message = errorMessage,
                onConfirm = FindDialogCallback(viewModel, 5)
            )
        }

        viewModel.toastEvents.emit(false)
    }
}

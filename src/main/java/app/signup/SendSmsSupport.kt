package app.signup

import app.dialog.EventBus as DialogEventBus
import app.dialog.Text
import app.ui.AppViewModel
import app.usecase.SendSmsUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.domain.model.network.verify.Sms
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import java.util.function.Supplier

/**
 * The sign-up form's send call (SendSmsCoroutine): [name] and [id] are the recipient's name and id
 * the request may carry; the sign-up step has neither, and they go out empty.
 */
suspend fun SendSmsUseCase.execute(
    verifyType: Constants.VerifyType,
    country: PhoneCountry,
    type: RecaptchaActionType,
    name: String?,
    id: String?
): Result<Sms.RS.Payload> = sendSms(verifyType, country, type, id.orEmpty(), name.orEmpty())

/** The message template of a failed send; ErrorMessages.format fills its %s with the failure. */
val SignUpPhoneViewModel.resourceStrings: Supplier<String>
    get() = Supplier { resManager.getString(R.string.w25_p4_sms_send_failed) }

/** AppViewModel.showLongSnackbarMessage in static form (SendSmsCoroutine): the same long snackbar on the dialog bus. */
fun AppViewModel.Companion.showLongSnackbarMessage(message: String) {
    DialogEventBus.post(Text(message, 30f))
}

/**
 * Runs after a code was sent (SendSmsCoroutine launches it once the timer started).
 * No evidence beyond SendSmsCoroutine of more to do: the code-sent event already follows termsChecked.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun onSmsSent(viewModel: SignUpPhoneViewModel) = Unit

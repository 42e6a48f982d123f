package app.confirm

import android.content.Context
import app.common.LocalizedStringResolver
import app.ui.AppViewModel
import app.usecase.SendSmsUseCase
import app.usecase.SmsCheckUseCase
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.domain.model.network.verify.Sms
import jalvitro.mobile.domain.model.network.verify.SmsCheck
import jalvitro.mobile.domain.model.ui.members.PhoneCountry

/*
 * The calls the phone form's SMS tasks (SmsRequestTask, SmsSendTask) make, under the names they use.
 */

/**
 * The phone form's send (SmsRequestTask): [id] is the password recovery's id and [phoneId] the id
 * recovery's name (both from the form's phoneInput); the one the verify type doesn't use goes out
 * empty, as the sign-up and find-account sends do.
 */
suspend fun SendSmsUseCase.send(
    verifyType: Constants.VerifyType,
    country: PhoneCountry,
    actionType: RecaptchaActionType,
    id: String?,
    phoneId: String?,
): Result<Sms.RS.Payload> = sendSms(verifyType, country, actionType, id.orEmpty(), phoneId.orEmpty())

/** The code check (SmsSendTask): [SmsCheckUseCase.verifySms] of [request]. */
suspend fun SmsCheckUseCase.check(request: SmsCheck.RQ): Result<Unit> = verifySms(request)

/** The context the error dialog's message is resolved in: the app's chosen language. */
fun LocalizedStringResolver.getContext(): Context = getLocalizedContext()

/**
 * The static one-button dialog form SmsRequestTask calls: title, message, confirm text and confirm
 * action on [viewModel]'s dialog bus, with the plain one-button key.
 */
fun AppViewModel.Companion.showOneButtonDialog(
    viewModel: AppViewModel,
    title: String?,
    message: String?,
    confirm: String?,
    onConfirm: (() -> Any?)?,
) = showOneButtonDialogDefault(viewModel, title, message, confirm, onConfirm, 0)

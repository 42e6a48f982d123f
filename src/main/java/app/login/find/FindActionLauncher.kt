package app.login.find

import app.usecase.SendSmsUseCase
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import jalvitro.mobile.domain.model.network.verify.Sms
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the find-account screen's actions from its Java binding (PhoneSignupBinding's clicks), as
 * the coroutine builder would with the same default-argument mask: bit 1 "no context given", bit 2
 * "default start".
 */
object FindActionLauncher {
    private fun run(scope: CoroutineScope, context: CoroutineContext?, start: Any?, mask: Int, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start !is CoroutineStart) CoroutineStart.DEFAULT else start,
            block,
        )

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, action: SmsCheckAction, mask: Int): Job =
        run(scope, context, start, mask) { action() }

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, action: EmailCheckAction, mask: Int): Job =
        run(scope, context, start, mask) { action() }

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, action: EmailSendAction, mask: Int): Job =
        run(scope, context, start, mask) { action() }

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, action: SmsSendAction, mask: Int): Job =
        run(scope, context, start, mask) { action() }

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, action: EmitUnitCollector, mask: Int): Job =
        run(scope, context, start, mask) { action.collect() }
}

/**
 * The find-account send (SmsSendAction): the recover type decides which of [phone] (the password
 * recovery's id) and [code] (the id recovery's name) it carries; the other goes out empty, as the
 * sign-up send does (SendSmsSupport).
 */
suspend fun SendSmsUseCase.sendSms(
    verifyType: Constants.VerifyType,
    country: PhoneCountry,
    type: RecaptchaActionType,
    phone: String?,
    code: String?,
): Result<Sms.RS.Payload> = sendSms(verifyType, country, type, phone.orEmpty(), code.orEmpty())

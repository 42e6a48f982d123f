package app.confirm

import analysis.error.AuthError2
import jalvitro.mobile.domain.model.network.verify.SmsCheck
import app.confirm.OnConfirmState as BaseFragment
import jalvitro.mobile.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Returns early without sending when no phone country is stored.
 */
private suspend fun PhoneVerifyViewModel.sendSmsCode(code: String) {
    val type = verifyType.value
    // Dashes are stripped so the request and the emitted event carry digits only.
    val phone = formattedPhone.value.replace("-", "")

    // Use ?: return to ensure phoneCountry is not null
    val countryData = phoneCountry.value ?: return

    val payload = SmsCheck.RQ(
        type = type.name,
        countryCode = countryData.countryCode,
        countryCallingCode = countryData.countryCallingCode,
        cellPhone = phone,
        code = code
    )

    val result = requestCheckSmsCodeUseCase.check(payload)

    // Handle Success
    result.onSuccess {
        setHelper(resourceManager.getString(R.string.msg_member_sms_sucess), true)
        resendVisibleFlow.value = true
    }

    // Handle Failure
    result.onFailure { throwable ->
        val errorMessage = (throwable as? AuthError2)?.details
            ?: resourceManager.getString(R.string.err_unknown)

        // Failures other than AuthError2 fall back to a generic message and hide resend.
        setHelper(errorMessage, false)
        resendVisibleFlow.value = false
    }

    // Notify UI of verification completion or state change
    events.emit(PhoneAndCode(phone, code))
    // Both events are emitted after either outcome.
    events.emit(BaseFragment(resendVisibleFlow.value))
}

/**
 * Coroutine block (`suspend CoroutineScope.() -> Unit` in its JVM form, as CoroutineLauncher takes
 * it) that runs [sendSmsCode] on [viewModel] with the typed [code]; launched by
 * VerifyCodeFragmentBinding once the code input holds six characters.
 */
class SmsSendTask(
    private val viewModel: PhoneVerifyViewModel,
    private val code: String,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form the binding builds; the continuation is unused. */
    constructor(viewModel: PhoneVerifyViewModel, code: String, continuation: Continuation<*>?) : this(viewModel, code)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.sendSmsCode(code) }.startCoroutineUninterceptedOrReturn(completion)
}

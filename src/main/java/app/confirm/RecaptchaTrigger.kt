package app.confirm

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.enums.RecaptchaActionType
import kotlinx.coroutines.launch
import app.confirm.HideKeyboard as ToolbarBindingBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the UI event first, then launches the SMS request without awaiting it.
 */
private suspend fun PhoneVerifyViewModel.triggerRecaptcha(type: RecaptchaActionType) {
    // Notify the UI first
    events.emit(ToolbarBindingBase)
    
    // Trigger asynchronous request process
    viewModelScope.launch { requestSms(type) }
}

/**
 * Coroutine block (`suspend CoroutineScope.() -> Unit` in its JVM form, as CoroutineLauncher takes
 * it) that runs [triggerRecaptcha] on [viewModel] with the form's reCAPTCHA action; launched by
 * VerifyCodeFragmentBinding's send click (source 3).
 */
class RecaptchaTrigger(
    private val viewModel: PhoneVerifyViewModel,
    private val type: RecaptchaActionType?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form the binding builds; the continuation is unused. */
    constructor(viewModel: PhoneVerifyViewModel, type: RecaptchaActionType?, continuation: Continuation<*>?) : this(viewModel, type)

    // The binding passes its actionType as it stands; both forms that include it set one
    // (ACTION_WITHDRAW, ACTION_MODIFY_PROFILE) before any click.
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.triggerRecaptcha(type!!) }.startCoroutineUninterceptedOrReturn(completion)
}

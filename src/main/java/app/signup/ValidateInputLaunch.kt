package app.signup

import app.form.FormState
import jalvitro.mobile.domain.model.network.validate.Validate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * The launch block form of [ValidateInputCoroutine] (LambdaDispatcher kind 22 launches it in the
 * view model's scope): runs the validation once. The continuation slot of the decompiled lambda
 * is unused.
 */
fun ValidateInputCoroutine(
    input: String,
    flowState: MutableStateFlow<FormState>,
    isPhoneInput: Boolean,
    viewModel: SignUpPhoneViewModel,
    request: Validate.RQ,
    empty: String,
    phoneRegex: String,
    otherRegex: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    ValidateInputCoroutine(input, flowState, isPhoneInput, viewModel, request, empty, phoneRegex, otherRegex)()
}

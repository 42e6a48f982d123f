package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch block that emits Unit on the sign-in view model's event flow (the screen reacts to a
 * confirmed SYSTEM sign-in failure). [completion] is the coroutine slot of the compiled form; unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun EmitUnitContinuation(
    viewModel: SocialLoginViewModel,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { viewModel.emitUnit() }

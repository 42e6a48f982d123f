package app.signup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-up form's submit job (MemberFormBinding.handleClick launches it in the view model's
 * scope): sends the sign-up request built from the form, as [EmitLoadedValueLambda] does.
 */
class EmitLoadedValueJob(private val viewModel: SignUpInfoViewModel) : suspend (CoroutineScope) -> Unit {
    /** The binding's form: view model and a (null) completion. */
    constructor(viewModel: SignUpInfoViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        EmitLoadedValueLambda(viewModel)()
    }
}

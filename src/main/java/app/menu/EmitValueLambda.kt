/*
 * Suspending callable that emits the view model's currentEffect, read when it is invoked, into its
 * effects flow.
 */
package app.menu

import kotlinx.coroutines.CoroutineScope

class EmitValueLambda(val viewModel: IxviNixRegisterViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = viewModel
        model.effects.emit(model.currentEffect)
    }
}

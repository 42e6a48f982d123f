/*
 * Suspending callable that emits Unit into the view model's reloadEvent and ignores the scope it
 * is given.
 */
package app.menu

import kotlinx.coroutines.CoroutineScope

class EmitLambda(val viewModel: IxviNixRegisterViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadEvent.emit(Unit)
    }
}

/*
 * This suspend step pushes one Unit signal into the home view model's refreshFlow.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope

internal class EmitUnitCollector(private val owner: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.refreshFlow.emit(Unit)
    }
}

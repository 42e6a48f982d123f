package app.photoeditor

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched when the editor's reset dialog is confirmed (SwitchAction 22, EditorPagerBinding):
 * tells the screen to drop the current page's edits (overlayFlow, EditorActionCollector kind 3).
 * Built as a suspend lambda (owner, completion).
 */
class NotifyFlowC(
    private val viewModel: EditorViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.overlayEvents.emit(Unit)
    }
}

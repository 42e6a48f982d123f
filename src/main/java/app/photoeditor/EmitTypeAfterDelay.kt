/*
 * Emits on brushEvents, waits 100 ms, then emits the tool type on actionEvents.
 */
package app.photoeditor

import app.editor.cells.ToolItemCell as ToolItemCellModel
import kotlinx.coroutines.delay

internal suspend fun EditorViewModel.emitTypeAfterDelay(event: ToolItemCellModel) {
    this.brushEvents.emit(Unit)
    delay(100L)
    this.actionEvents.emit(event.type)
}

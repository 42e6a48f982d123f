/*
 * Logs a tab-click event with the tool's label, then forwards the tool type on actionEvents,
 * unless crop is picked while undo is enabled and saving is set.
 */
package app.photoeditor

import app.bottomsheet.ClickActionLambda
import app.editor.cells.EditorMode
import app.editor.cells.ToolItemCell as ToolItemCellModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.PhotoEditorTabProperty

internal suspend fun EditorViewModel.trackTabClick(tabEvent: ToolItemCellModel) {
    trackEvent(AttributionKeys.REVIEW_PhotoEditorTabClick, PhotoEditorTabProperty(tabEvent.type.label), null, false, false)
    // Switching to crop in this state asks for confirmation first
    if (tabEvent.type == EditorMode.CROP && this.isUndoEnabled.value && this.isSaving.value) {
        // The click handler receives this view model and the tab event; nothing is emitted here,
        // so any switch to crop is left to that handler.
        showTwoButtonDialog(app.dialog.ActionType.TWO_BUTTON, null, resourceManager.getString(2132018776), null, resourceManager.getString(2132017547), resourceManager.getString(2132017534), ClickActionLambda(29, this, tabEvent))
        return
    }

    this.actionEvents.emit(tabEvent.type)
}

package app.photoeditor

import jalvitro.mobile.R
import app.bottomsheet.ClickActionLambda
import app.editor.cells.EditorMode
import app.editor.cells.ToolItemCell as ToolItemCellModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.PhotoEditorTabProperty

internal suspend fun EditorViewModel.trackTabClick(tabEvent: ToolItemCellModel) {
    // Tracking is sent on every click, before the crop check.
    trackEvent(AttributionKeys.REVIEW_PhotoEditorTabClick, PhotoEditorTabProperty(tabEvent.type.label), null, false, false)
    // Switching to crop in this state asks for confirmation first
    if (tabEvent.type == EditorMode.CROP && this.isUndoEnabled.value && this.isSaving.value) {
        // Returning skips the emit below; tabEvent is handed to the dialog action instead.
        showTwoButtonDialog(app.dialog.ActionType.TWO_BUTTON, null, resourceManager.getString(R.string.track_tab_click_text), null, resourceManager.getString(R.string.positive_text_5), resourceManager.getString(R.string.positive_btn_txt), ClickActionLambda(29, this, tabEvent))
        return
    }

    this.actionEvents.emit(tabEvent.type)
}

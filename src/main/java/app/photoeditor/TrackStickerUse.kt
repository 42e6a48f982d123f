/*
 * Logs a sticker-use event named after the sticker's resource entry, then emits the resource id on
 * stickerEvents.
 */
package app.photoeditor

import app.editor.cells.StickerItemCell as StickerItemCellModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.PhotoEditorStickerProperty

internal suspend fun EditorViewModel.trackStickerUse(sticker: StickerItemCellModel) {
    var stickerName: String
    val nameKey = AttributionKeys.REVIEW_PhotoEditorStickerUse
    val resourceId = sticker.resId
    val context = this.appContext
    stickerName = ""
    try {
        val resourceName = context.resources.getResourceEntryName(resourceId)
        // For example, "img_sticker_star" gives "star"; names without the prefix pass unchanged,
        // and a failed lookup sends an empty name while the event and emission still go ahead.
        stickerName = resourceName.removePrefix("img_sticker_")
    } catch (e: Exception) {
        stickerName = ""
    }

    trackEvent(nameKey, PhotoEditorStickerProperty(stickerName), null, false, false)
    this.stickerEvents.emit(resourceId)
}

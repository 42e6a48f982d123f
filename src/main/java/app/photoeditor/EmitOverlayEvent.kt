/*
 * Signals an overlay request by emitting Unit on overlayEvents.
 */
package app.photoeditor

internal suspend fun EditorViewModel.emitOverlayEvent() {
    this.overlayEvents.emit(Unit)
}

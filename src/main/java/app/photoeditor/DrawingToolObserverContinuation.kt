/*
 * Suspend extension on PhotoEditFragment that only calls observeDrawingTool and returns.
 */
package app.photoeditor

import jalvitro.mobile.photoeditor.PhotoEditFragment

internal suspend fun PhotoEditFragment.DrawingToolObserverContinuation() {
    observeDrawingTool()
}

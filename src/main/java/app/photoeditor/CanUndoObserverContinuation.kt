/*
 * Suspend extension on PhotoEditFragment that only calls observeCanUndo and returns.
 */
package app.photoeditor

import jalvitro.mobile.photoeditor.PhotoEditFragment

internal suspend fun PhotoEditFragment.CanUndoObserverContinuation() {
    observeCanUndo()
}

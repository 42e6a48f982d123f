package app.ui.host

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect

/**
 * The Compose host view as the app's bound references see it (ReviewCallbackFunction kind 3:
 * a focus request moved into the host in [direction], with the previously focused [bounds]).
 * Returns whether the host took the focus.
 */
interface ComposeViewHost {
    fun handle(direction: FocusDirection, bounds: Rect?): Boolean
}

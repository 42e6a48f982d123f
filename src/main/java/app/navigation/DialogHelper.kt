package app.navigation

import android.os.Bundle
import app.dialog.EventChannel
import app.dialog.MoveAction

/**
 * Opens a navigation destination (a screen or a dialog) by posting a [MoveAction] with the
 * destination id and its arguments on the given event channel; the screens collecting that
 * channel perform the navigation.
 */
object DialogHelper {

    /** Posts MoveAction(navId, bundle) on the channel without suspending the caller. */
    @JvmStatic
    fun navigate(navId: Int, bundle: Bundle?, channel: EventChannel) {
        channel.post(MoveAction(navId, bundle))
    }

    /** Same as [navigate]: dialogs are destinations of the navigation graph too. */
    @JvmStatic
    fun show(navId: Int, bundle: Bundle?, channel: EventChannel) {
        navigate(navId, bundle, channel)
    }
}

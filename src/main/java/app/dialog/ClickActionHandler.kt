package app.dialog

import androidx.fragment.app.Fragment

/**
 * Click-action target of a screen: holds the [fragment] whose actions it handles; actions go out on
 * [DEFAULT], the app-wide event channel (DialogHelper.show/navigate).
 */
class ClickActionHandler(val fragment: Fragment) {
    companion object {
        /** The channel click actions are posted on when no other is given. */
        @JvmField
        val DEFAULT: EventChannel = EventBus
    }
}

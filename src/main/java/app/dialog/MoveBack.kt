package app.dialog

import app.core.NavAction

/**
 * Navigation event posted on the event bus to close the current screen: the host pops it off the
 * back stack.
 */
object MoveBack : NavAction() {
    override fun toString(): String = "MoveBack"
}

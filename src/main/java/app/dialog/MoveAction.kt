/*
 * Navigation action to any destination id, with an optional bundle that defaults to null.
 */
package app.dialog

import app.core.NavAction
import android.os.Bundle

data class MoveAction(
    val actionId: Int,
    val bundle: Bundle?
) : NavAction() {
    constructor(actionId: Int) : this(actionId, null)

    override fun toString(): String = "Move(actionId=$actionId, bundle=$bundle)"
}

/*
 * Navigation action to one fixed destination id, holding an optional bundle and comparing by
 * value.
 */
package app.dialog

import app.core.NavAction
import android.os.Bundle
import jalvitro.mobile.R

class DefaultMoveAction(
    val bundle: Bundle?
) : NavAction() {
    val actionId: Int
        get() = DEF_ID

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultMoveAction) return false
        // Bundle keeps the default equals, so two actions match only when they share the same
        // bundle instance or both hold null.
        return actionId == other.actionId && bundle == other.bundle
    }

    override fun hashCode(): Int = actionId.hashCode() * 31 + (bundle?.hashCode() ?: 0)

    override fun toString(): String = "DefaultMove(actionId=$actionId, bundle=$bundle)"

    companion object {
        private const val DEF_ID = R.id.action_dialog_to_fruit_reader
    }
}

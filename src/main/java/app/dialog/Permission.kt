/*
 * A permission dialog request whose only field is its key, PERMISSION by default.
 */
package app.dialog

import app.support2.AbstractLogger

data class Permission(
    override val key: ActionType = ActionType.PERMISSION
) : AbstractLogger()

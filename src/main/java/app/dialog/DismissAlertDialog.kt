/*
 * A dismiss request keyed DEFAULT, with removeAll true unless set otherwise.
 */
package app.dialog

import app.support2.AbstractLogger

data class DismissAlertDialog(
    override val key: ActionType = ActionType.DEFAULT,
    val removeAll: Boolean = true
) : AbstractLogger()

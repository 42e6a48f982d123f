/*
 * A single-button dialog request: optional title, required message and confirm label, and a
 * confirm callback.
 */
package app.dialog

import app.support2.AbstractLogger

data class OneButton(
    override val key: ActionType,
    val title: String?,
    val message: String,
    val confirm: String,
    val onConfirmClick: () -> Unit
) : AbstractLogger()

/*
 * Describes a dialog with a message, two labelled buttons and optional click callbacks, plus an
 * optional title and description; its key doubles as its sink.
 */
package app.dialog

import app.support2.AbstractLogger

data class TwoButtonAction(
    override val key: ActionType,
    val title: String?,
    val message: String,
    val description: String?,
    val confirm: String,
    val onConfirmClick: (() -> Unit)?,
    val cancel: String,
    val onCancelClick: (() -> Unit)?
) : AbstractLogger() {
    /**
     * Short form for a plain dialog: key TWO_BUTTON, no title or description, and the cancel
     * callback may be left out.
     */
    constructor(
        message: String,
        confirm: String,
        onConfirmClick: (() -> Unit)?,
        cancel: String,
        onCancelClick: (() -> Unit)? = null
    ) : this(ActionType.TWO_BUTTON, null, message, null, confirm, onConfirmClick, cancel, onCancelClick)

    override val sink: ActionType
        get() = key

    override fun toString(): String =
        "TwoButton(key=$key, title=$title, message=$message, description=$description, confirm=$confirm" +
            ", onConfirmClick=$onConfirmClick, cancel=$cancel, onCancelClick=$onCancelClick)"
}

package app.dialog

import app.flow2.ActionLambda
import app.support2.AbstractLogger

/**
 * Key has no default and must always be given; title may be null.
 */
data class OneButton(
    override val key: DialogActionType,
    val title: String?,
    val message: String,
    val confirm: String,
    val onConfirmClick: ActionLambda
) : AbstractLogger<DialogActionType>()

/*
 * A dialog request whose title, description and button labels are string resource ids; the cancel
 * label and both listeners may be null.
 */
package app.dialog

import androidx.annotation.StringRes
import app.support2.AbstractLogger

data class TitleContents(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val confirm: Int,
    @StringRes val cancel: Int?,
    val onConfirmListener: (() -> Unit)?,
    val onCancelListener: (() -> Unit)?,
    override val key: ActionType = ActionType.TITLE_CONTENTS
) : AbstractLogger()

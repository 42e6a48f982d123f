/*
 * A home country setting dialog request carrying the source screen and optional confirm and cancel
 * callbacks.
 */
package app.dialog

import app.support2.AbstractLogger

data class HomeCountrySetting(
    override val key: ActionType = ActionType.HOME_COUNTRY_SETTING,
    val fromScreen: String?,
    val onConfirmClick: (() -> Unit)? = null,
    val onCancelClick: (() -> Unit)? = null
) : AbstractLogger()

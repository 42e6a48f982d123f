/*
 * A login dialog request that pairs a login type with a drawable resource for the background.
 */
package app.dialog

import androidx.annotation.DrawableRes
import app.support2.AbstractLogger

data class Login(
    val loginType: LoginType,
    @DrawableRes val background: Int,
    override val key: ActionType = ActionType.LOGIN
) : AbstractLogger()

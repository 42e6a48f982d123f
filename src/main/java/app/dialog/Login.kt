package app.dialog

import androidx.annotation.DrawableRes
import app.support2.AbstractLogger

/**
 * Key defaults to LOGIN; loginType and a drawable resource are required.
 */
data class Login(
    override val key: DialogActionType = DialogActionType.LOGIN,
    val loginType: LoginType,
    @DrawableRes val background: Int
) : AbstractLogger<DialogActionType>()

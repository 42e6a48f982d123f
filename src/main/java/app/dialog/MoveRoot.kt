/*
 * A navigation action carrying an integer action id and optional Bundle arguments.
 */
package app.dialog

import android.os.Bundle
import app.core.NavAction

data class MoveRoot(
    val actionId: Int,
    val bundle: Bundle?
) : NavAction()

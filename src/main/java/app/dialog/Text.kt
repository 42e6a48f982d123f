/*
 * Dialog content holding a literal message, with offset 76 by default and an optional container
 * view.
 */
package app.dialog

import android.view.View

data class Text(
    val message: String,
    val offset: Float = 76f,
    val container: View? = null
) : DialogContent()

/*
 * Dialog content from a string resource id, with offset 76 by default and an optional container.
 */
package app.dialog

import android.view.View
import androidx.annotation.StringRes

data class Resource(
    @StringRes val message: Int,
    val offset: Float = 76f,
    val container: View? = null
) : DialogContent()

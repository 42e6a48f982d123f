package app.ui.listener

import android.view.View

/** Receives the focus changes a [FocusListener] forwards, with the field id it was made with. */
interface FocusBinding {
    fun onEditFocusChanged(view: View, field: Int, isFocused: Boolean)
}

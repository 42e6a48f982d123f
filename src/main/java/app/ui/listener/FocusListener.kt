package app.ui.listener

import android.view.View

/** Forwards a view's focus changes to [listener] with [field], so one binding can tell its fields apart. */
class FocusListener(private val listener: FocusBinding, private val field: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        listener.onEditFocusChanged(view, field, hasFocus)
    }
}

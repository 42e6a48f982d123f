package app.text

import android.text.Editable
import android.text.TextWatcher
import app.ui.listener.TextChangeCallback

/**
 * A TextWatcher that forwards each text change to [callback] with [field], the id the binding made
 * it with, so one binding can tell its fields apart.
 */
class TextChangeListener(private val callback: TextChangeCallback, private val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        callback.onTextChanged(field, start, s, before, count)
    }

    override fun afterTextChanged(s: Editable?) = Unit
}

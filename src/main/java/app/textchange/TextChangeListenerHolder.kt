package app.textchange

import android.text.Editable
import android.text.TextWatcher
import app.threading.TextChangeListener

/**
 * A TextWatcher that hands each text change to [listener] together with the fixed [sourceId] given
 * at construction. Only the change itself is forwarded; the before/after hooks bind nothing.
 */
class TextChangeListenerHolder(
    val listener: TextChangeListener,
    val sourceId: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener.afterTextChanged(sourceId, start, s ?: "", before, count)
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

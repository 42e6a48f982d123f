package app.binding.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.ui.binding.ImageClickDelegate
import listeners.TextChangedListener
import java.util.WeakHashMap

/** The watcher each view got from setDelegate, replaced on the next call. */
private val delegateWatchers = WeakHashMap<TextView, TextWatcher>()

/**
 * Data binding text-change setter (ReportContentBinding's comment field): each change of the
 * text is handed to the view model [delegate] carries (a TextChangedListener, e.g.
 * ReportContentViewModel.onTextChanged); [afterTextChanged], when given, runs after each change.
 * A null delegate and callback remove the watcher.
 */
fun TextView.setDelegate(delegate: ImageClickDelegate?, afterTextChanged: ((Editable?) -> Unit)?) {
    delegateWatchers.remove(this)?.let { removeTextChangedListener(it) }
    if (delegate == null && afterTextChanged == null) return
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            (delegate?.viewModel as? TextChangedListener)?.onTextChanged(s, start, before, count)
        }
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged?.invoke(s)
        }
    }
    delegateWatchers[this] = watcher
    addTextChangedListener(watcher)
}

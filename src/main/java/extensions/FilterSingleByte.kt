package extensions

import android.text.InputFilter
import android.widget.EditText

/**
 * Adds an input filter that drops every typed or pasted character for which [accept] is false
 * (callers accept single-byte characters only). Filters already on the field stay in place.
 */
fun EditText.filterSingleByte(accept: (Char) -> Boolean) {
    val filter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            val char = source[i]
            if (accept(char)) kept.append(char)
        }
        // null keeps the input unchanged when nothing was dropped.
        if (kept.length == end - start) null else kept
    }
    filters = filters + filter
}

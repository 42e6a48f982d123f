package app.ui.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import extensions.filterSingleByte

/**
 * Moves the focus to this field (unless it already has it) and opens the soft keyboard for it, as
 * the sign-up fields do when their screen opens or a code arrives.
 */
fun EditText.setFocus() {
    if (!hasFocus()) requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Adds an input filter that keeps only the typed characters [accept] allows. */
fun EditText.setInputFilter(accept: (Char) -> Boolean) = filterSingleByte(accept)

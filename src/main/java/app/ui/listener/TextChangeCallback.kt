package app.ui.listener

/** Receives the text changes an app.text.TextChangeListener forwards, with the field id it was made with. */
interface TextChangeCallback {
    fun onTextChanged(field: Int, start: Int, s: CharSequence, before: Int, count: Int)
}

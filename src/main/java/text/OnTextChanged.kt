package text

/**
 * Text-change callback of an input field: the current text, the TextWatcher start/before/count
 * of the edit, and the field model's tag.
 */
typealias OnTextChanged = (text: CharSequence?, start: Int, before: Int, count: Int, tag: String?) -> Unit

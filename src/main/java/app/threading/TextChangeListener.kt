package app.threading

/**
 * Receives text changes of a bound input from a [app.textchange.TextChangeListenerHolder], with the
 * fixed source id that tells the inputs of one binding apart.
 */
interface TextChangeListener {
    fun afterTextChanged(sourceId: Int, start: Int, text: CharSequence, before: Int, count: Int)
}

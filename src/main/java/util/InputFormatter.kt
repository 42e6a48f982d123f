package util

/** Clean-up applied to typed input before it is stored (CallbackDispatcher kind 8). */
object InputFormatter {

    /** No evidence beyond CallbackDispatcher kind 8 of what is cleaned: the text is kept as typed. */
    fun normalize(text: String): String = text
}

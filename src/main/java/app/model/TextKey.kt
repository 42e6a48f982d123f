/*
 * Wraps a string so toString returns the bare text, not TextKey(text=...).
 */
package app.model

data class TextKey(val text: String) {

    override fun toString(): String = text
}

/*
 * Adjusts each chunk of text entering a field according to its InputKind's ordinal: ordinal 1
 * turns dashes into dots, ordinals 2 and 3 cut the chunk to 50 and 13 characters, and any other
 * ordinal returns it unchanged.
 */
package app.input

import android.text.InputFilter
import android.text.Spanned

class InputTypeFilter(private val type: InputKind) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        destStart: Int,
        destEnd: Int
    ): CharSequence {
        var text = source
        when (type.ordinal) {
            1 -> {
                text = text.toString().replace("-", ".")
            }

            2 -> {
                // The cap applies to the inserted chunk only, not to the field's total length.
                if (text.length > 50) {
                    text = text.subSequence(0, 50).toString()
                }
            }

            3 -> {
                if (text.length > 13) {
                    text = text.subSequence(0, 13).toString()
                }
            }
        }
        return text
    }
}

/*
 * An InputFilter whose type picks the rule: 0 strips whitespace from inserted text, and any other
 * value rejects an insertion that contains a space.
 */
package app.binding.adapters

import android.text.InputFilter
import android.text.Spanned

class TextFilter (val type: Int) : InputFilter {
    /**
     * Android replaces the inserted range source[start, end) with the returned text: null keeps
     * the input as typed and "" drops it. With type 1, pasting "a b" returns "" so nothing is
     * inserted, while "ab" returns null.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dStart: Int, dEnd: Int): CharSequence? {
        when (type) {
            0 -> {
                // 입력에서 공백 문자를 모두 제거
                val builder = StringBuilder()
                // Only the inserted slice is scanned, so with type 0 pasting "a b\t" inserts "ab".
                source?.subSequence(start, end).toString().forEach { char ->
                    if (!char.isWhitespace()) {
                        builder.append(char)
                    }
                }
                return builder.toString()
            }
            else -> {
                // 공백이 포함된 입력은 받지 않음
                return if (source != null && source.subSequence(start, end).toString().contains(" ")) "" else null
            }
        }
    }
}

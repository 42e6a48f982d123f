package textformat

import android.widget.TextView
import app.core.setCountText
import app.core.setText

/**
 * Text binding adapters under the name HospitalCardBinding imports: a plain text and a count with
 * thousands separators (app.core's setCountText). No evidence beyond HospitalCardBinding.
 */
object TextFormatAdapters {
    @JvmStatic
    fun setFormattedText(view: TextView, text: String?) = setText(view, text)

    @JvmStatic
    fun setCount(view: TextView, count: Int, inParentheses: Boolean?) = setCountText(view, count, inParentheses)
}

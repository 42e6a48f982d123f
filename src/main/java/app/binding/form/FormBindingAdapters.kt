package app.binding.form

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.form.FormState
import input.InputFieldState

/**
 * Binding adapters of the input forms: the message line under a field.
 */
object FormBindingAdapters {
    /**
     * Shows the field's message (its label until a check fails); a failed check shows it in the
     * error colour. A null state clears the text. No evidence beyond EditFieldBinding for the colours.
     */
    @JvmStatic
    fun setFormMessage(view: TextView, state: InputFieldState?) {
        view.text = state?.message ?: ""
        val color = if (state?.error == true) android.R.color.holo_red_dark else android.R.color.darker_gray
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }

    /**
     * The message line of a form field (FragmentLoginResetPwBindingImpl): its message, in the error colour when
     * the check failed. A null state clears the text.
     */
    @JvmStatic
    fun setComponentText(view: TextView, state: FormState?) {
        view.text = state?.message ?: ""
        val color = if (state?.isError == true) android.R.color.holo_red_dark else android.R.color.darker_gray
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }
}

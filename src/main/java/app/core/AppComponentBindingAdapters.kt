package app.core

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.form.FormState
import jalvitro.mobile.R

/**
 * Binding adapters of the form components.
 */
object AppComponentBindingAdapters {

    /**
     * Shows a field's message under it: hidden while there is no message; coloured like the
     * field text (selected, error, default).
     */
    @JvmStatic
    fun setFormState(view: TextView, state: FormState?) {
        val message = state?.message.orEmpty()
        view.text = message
        view.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        val color = when {
            state?.isSelected == true -> R.color.primary_variant
            state?.isError == true -> R.color.error
            else -> R.color.grey_100
        }
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }
}

package app.ui.binding

import android.widget.TextView

/**
 * The text binding adapters the generated bindings of this package call as TextBindingAdapter.x(...),
 * handed on to the app's text adapter (app.core.setText: a null text clears the view).
 */
object TextBindingAdapter {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = app.core.setText(view, text)

    @JvmStatic
    fun setTextFromNullable(view: TextView, text: CharSequence?) = app.core.setText(view, text)
}

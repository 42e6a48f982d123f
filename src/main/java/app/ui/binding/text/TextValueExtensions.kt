package app.ui.binding.text

import android.widget.TextView

/**
 * The text setter the Kotlin card bindings call as an extension (TvContentCardBinding, CardTemplateBinding):
 * hands on to app.core's setTextValue (a null text clears the view).
 */
fun TextView.setTextValue(text: CharSequence?) = app.core.setTextValue(this, text)

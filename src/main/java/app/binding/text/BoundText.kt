package app.binding.text

import android.widget.TextView
import app.core.setText

/** Data binding text setter: shows [text] (null clears it); equal text is not set again. */
fun TextView.setBoundText(text: CharSequence?) = setText(this, text)

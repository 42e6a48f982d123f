/*
 * Inflates with this layout's params but does not attach the view, so the caller must add it.
 */
package app.compat

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

fun LinearLayout.inflateChild(layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, this, false)

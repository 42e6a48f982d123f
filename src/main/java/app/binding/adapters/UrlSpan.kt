/*
 * Makes a URL span tappable by passing its url to the listener's openUrl, doing nothing when the
 * listener is null.
 */
package app.binding.adapters

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import app.callbacks2.TextCallback as ErrorLogger

class UrlSpan(
    val listener: ErrorLogger?,
    val span: URLSpan
) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener?.openUrl(span.url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // Keeps the paint's own link color rather than a fixed one.
        ds.color = ds.linkColor
    }

}

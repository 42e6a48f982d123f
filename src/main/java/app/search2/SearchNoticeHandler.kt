package app.search2

import android.view.View

/**
 * Shows the search screen's notice (the single exact-match result message) in its layout.
 * No evidence beyond SearchActivityBinding (ViewBindingAdapters.bindNotice) of more than showing
 * the message.
 */
fun interface SearchNoticeHandler {
    fun showNotice(layout: View, message: String)
}

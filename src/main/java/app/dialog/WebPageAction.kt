package app.dialog

import android.os.Bundle
import app.core.NavAction

/**
 * Opens the in-app web page screen; the bundle carries its arguments (extra_url, extra_title,
 * extra_appbar_color, extra_query_params).
 */
data class WebPageAction(
    val bundle: Bundle?
) : NavAction()

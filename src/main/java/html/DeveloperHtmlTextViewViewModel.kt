package html

import app.ui.AppViewModel

/**
 * View model of the developer HTML text screen (DeveloperHtmlTextViewFragment); its layout binds
 * [text] as HTML with links into a scrolling TextView. No evidence beyond those callers of where
 * the text comes from, so it is set by whoever opens the screen.
 */
class DeveloperHtmlTextViewViewModel : AppViewModel() {
    var text: String? = null
}

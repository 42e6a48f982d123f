/*
 * URL action that names an in-app browser, with a shorter text form.
 */
package app.dialog

data class InappBrowserAction(
    override val url: String
) : UrlAction() {
    override fun toString(): String = "InappBrowser(url=$url)"
}

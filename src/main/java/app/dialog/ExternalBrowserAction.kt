/*
 * URL action that names an external browser, with a shorter text form.
 */
package app.dialog

data class ExternalBrowserAction(
    override val url: String
) : UrlAction() {
    override fun toString(): String = "ExternalBrowser(url=$url)"
}

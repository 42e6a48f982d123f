/*
 * Mutable global switches for web view debugging, new pages and disconnect dialogs.
 */
package jalvitro.mobile.domain.constants

object AppConfiguration {
    var WEBVIEW_DEBUG = false
    var WEBVIEW_DISABLE_NEWPAGE: Boolean = false
    var NETWORK_DISCONNECT_DIALOG = true
}

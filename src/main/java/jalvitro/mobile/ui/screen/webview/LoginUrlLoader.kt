package jalvitro.mobile.ui.screen.webview

/**
 * A web screen that can load the login page url its view model holds (WebFragment sets up the web
 * view again, then loads it).
 */
interface LoginUrlLoader {
    fun loadLoginUrl()
}

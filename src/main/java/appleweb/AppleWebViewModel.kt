package appleweb

import app.remoteconfig.UserSession
import app.session.SessionDetails
import app.ui.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import javax.inject.Inject

/**
 * View model of the Apple sign-in web page (AppleWebFragment): the stored session the page's
 * cookies are built from ([preferences], [urlConfiguration], [session]), the page urls it follows,
 * and the one-button dialog shown when the screen opens without a url.
 */
@HiltViewModel
class AppleWebViewModel @Inject constructor(
    val preferences: UserSession,
    val urlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {

    /**
     * The "accessible" cookie value of the page, as the stored preference holds it.
     * No evidence beyond AppleWebFragment for where it comes from.
     */
    val session: SessionDetails
        get() = SessionDetails(preferences.getStringPref("accessible"))

    /**
     * The url schemes the page's web client keeps out of the web view (none: the Apple page
     * answers through its redirect url, which DispatchHolder reads on page load).
     */
    val bridgeHandlers: ArrayList<String> = ArrayList()

    /** The last url the page started to navigate to. */
    var currentUrl: String? = null
        private set

    /** Records the url the page navigates to (DispatchHolder.onNavigationStarted). */
    fun handleUrl(url: String) {
        currentUrl = url
    }

    /** A navigation event of the page's web client: the url it starts to load. */
    fun onBridgeEvent(url: String) {
        handleUrl(url)
    }

    /** Closes the screen (after the sign-in result was handed over, or on a missing url). */
    fun close() = finish()

    /** Shows a one-button dialog with [message]; [onConfirm] runs when it is confirmed. */
    fun showDialog(message: String?, onConfirm: (() -> Unit)? = null) =
        showOneButtonDialog(message = message, onConfirm = onConfirm)
}

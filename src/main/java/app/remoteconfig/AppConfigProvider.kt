package app.remoteconfig

import timber.log.Timber

/**
 * Keeps the deeplink the app was opened with until a screen handles it, and the last root route
 * the user was sent to. The url stays readable after it is consumed; only the pending flag drops.
 */
class AppConfigProvider {

    /** The last deeplink received; setting a non-null url marks it as pending. */
    var deeplinkUri: String? = null
        set(value) {
            field = value
            pending = value != null
        }

    val deeplinkUrl: String?
        get() = deeplinkUri

    var lastRoute: String? = null

    private var pending = false

    /** Whether a deeplink is waiting to be handled. */
    fun hasPending(): Boolean = pending

    /** Marks the pending deeplink as handled; [from] names the caller for the log. */
    fun consume(from: String) {
        Timber.d("consume deeplink from %s: %s", from, deeplinkUri)
        pending = false
    }
}

package app.ui

import timber.log.Timber

/**
 * What the location callbacks do when no current location could be read (SearchActionHandler,
 * CallbackDispatcher kind 18): the explore screens keep their last location and only note it.
 */
object LocationFallback {

    /** No evidence beyond the callers (no context is handed over): records that no location came back. */
    fun onLocationUnavailable() {
        Timber.w("current location unavailable")
    }

    /** The name CallbackDispatcher uses for [onLocationUnavailable]. */
    fun showLocationUnavailable() = onLocationUnavailable()
}

// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer; not served here).
// Only what the AppsFlyer SDK calls: there is no GetApps store here, so startConnection answers
// "feature not supported" through the listener at once and the client never becomes ready.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor(context: Context) {
    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED)
    }

    fun endConnection() {}

    fun isReady(): Boolean = false

    /** Never connected, so there is nothing to read. */
    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("GetApps referrer stand-in: not connected (feature not supported)")

    class Builder internal constructor(private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient(context)
    }

    companion object {
        /** The listener's response code for a device without the GetApps referrer service. */
        private const val FEATURE_NOT_SUPPORTED = 2

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

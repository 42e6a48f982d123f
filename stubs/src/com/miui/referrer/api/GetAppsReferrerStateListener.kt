// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer; not served here):
// the listener the AppsFlyer SDK passes to GetAppsReferrerClient.startConnection.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    /** responseCode: -1 service disconnected, 0 ok, 1 service unavailable, 2 feature not supported, 3 developer error, 4 permission error. */
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

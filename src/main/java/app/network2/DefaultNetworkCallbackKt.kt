/*
 * Extension that delegates to ConnectivityManager's member registerDefaultNetworkCallback, which
 * takes precedence inside the body.
 */
package app.network2

import android.net.ConnectivityManager

fun ConnectivityManager.registerDefaultNetworkCallback(callback: ConnectivityManager.NetworkCallback) =
    registerDefaultNetworkCallback(callback)

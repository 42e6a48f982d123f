/*
 * Extensions that pass straight through to same-named members of ConnectivityManager and
 * NetworkCapabilities; inside each body the member wins, so no recursion occurs.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.getNetworkCapabilities(network: Network?): NetworkCapabilities? =
    getNetworkCapabilities(network)

fun NetworkCapabilities.hasCapability(capability: Int) =
    hasCapability(capability)

fun ConnectivityManager.unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) =
    unregisterNetworkCallback(networkCallback)

/*
 * Extension that delegates to ConnectivityManager's own getActiveNetwork member, because members
 * take precedence over extensions.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.getActiveNetwork(): Network? =
    getActiveNetwork()

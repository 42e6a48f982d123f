package network

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Connectivity as a LiveData: true when the default network becomes available, false when it is
 * lost. The system callback is registered only while the LiveData has active observers.
 * [connectivityManager] must be set before the first observer becomes active.
 */
class NetworkLiveData : LiveData<Boolean>() {
    lateinit var connectivityManager: ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        // The callback only reports changes from a connected state, so an offline start is
        // reported here.
        if (connectivityManager.activeNetwork == null) {
            postValue(false)
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}

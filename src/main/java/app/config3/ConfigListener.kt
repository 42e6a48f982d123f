/*
 * Feeds realtime config callbacks into one producer scope: updates run as a task on the client's
 * executor, and an error cancels the scope.
 */
package app.config3

import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import remoteconfig.RemoteConfigClient
import remoteconfig.RemoteConfigException

class ConfigListener(
    private val configClient: RemoteConfigClient,
    private val scope: ProducerScope<ConfigUpdate>,
) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        configClient.executor.execute(
            com.facebook.appevents.ondeviceprocessing.a_2(11, scope, configUpdate)
        )
    }

    override fun onError(error: RemoteConfigException) {
        val e = CancellationException("Error listening for config updates.", error)
        // Cancelling closes the producer, so ConfigAwaiter's awaitClose block runs and removes
        // this listener.
        scope.cancel(e)
    }
}

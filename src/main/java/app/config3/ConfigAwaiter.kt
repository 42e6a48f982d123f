/*
 * Bridges realtime config updates into a coroutine producer: await adds a fresh ConfigListener to
 * the client's realtime handler, starts realtime delivery, then suspends until the producer closes
 * and removes that listener.
 */
package app.config3

import java.util.LinkedHashSet

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import registration.ConfigUpdateRegistration

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import remoteconfig.RemoteConfigClient

internal class ConfigAwaiter(private val configClient: RemoteConfigClient) {

    suspend fun await(scope: ProducerScope<ConfigUpdate>) {
        val listener = ConfigListener(configClient, scope)
        val handler = configClient.realtimeHandler
        // Adding, starting and building the registration run under the handler's monitor, so they
        // form one step against other code locking that handler.
        val registration = synchronized(handler) {
            (handler.listeners as LinkedHashSet<ConfigUpdateListener>).add(listener)
            handler.startRealtime()
            ConfigUpdateRegistration(handler, listener)
        }
        // Unregisters the listener once the flow is closed
        scope.awaitClose {
            registration.remove()
        }
    }
}

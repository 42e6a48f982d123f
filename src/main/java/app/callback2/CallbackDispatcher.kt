/*
 * Routes each accept call by kind. Kind 0 forwards to a delegate ConsumerHolder, and kind 1 passes
 * an EventPayload to an AmplitudeIdentify. Any other kind uses the delegate as a String key into
 * ReplyRegistry.pendingReplies.
 */
package app.callback2

import app.analytics.AmplitudeIdentify
import app.binding.adapters.EventPayload
import app.pending.ReplyRegistry
import app.pool.ConsumerHolder

class CallbackDispatcher : ConsumerHolder {
    val kind: Int
    var delegate: Any? = null

    /**
     * The no-arg constructor fixes kind 0 and leaves delegate null, so delegate must be set before
     * accept or it throws.
     */
    constructor() {
        kind = 0
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val listener = delegate as ConsumerHolder?
                    ?: throw NullPointerException("Listener is not set.")
                listener.accept(t)
            }
            1 -> {
                // A missing result is reported as code -3
                val result = t as EventPayload? ?: EventPayload(-3)
                (delegate as AmplitudeIdentify).onResult(result)
            }
            else -> {
                val result = t as EventPayload?
                // Take the waiting callbacks for this key out of the registry, then notify them
                val callbacks = synchronized(ReplyRegistry.lock) {
                    val map = ReplyRegistry.pendingReplies
                    // Removing the list under the lock hands a key's callbacks to one caller only;
                    // with no list for the key, accept returns without notifying anyone.
                    val list = map.get(delegate as String) as ArrayList<*>?
                        ?: return
                    map.remove(delegate as String)
                    list
                }
                var i = 0
                while (i < callbacks.size) {
                    (callbacks[i] as ConsumerHolder).accept(result)
                    i++
                }
            }
        }
    }
}

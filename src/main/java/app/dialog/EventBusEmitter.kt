/*
 * Holds one value and, on emit, logs, then suspends while forwarding it to the owner's event bus.
 */
package app.dialog

import app.logging.Logger2
import app.logging.Logger2 as Logger
import java.util.Objects

class EventBusEmitter(
    val value: Any?,
    private val owner: EventChannel
) {

    suspend fun emit() {
        Logger.tag("EventBus")
        Objects.toString(value)
        Logger2.d()
        owner.eventBus.emit(value)
    }

}

package app.dialog

import debug.Logger2
import logging.Logger
import java.util.Objects

class EventBusEmitter(
    val value: Any?,
    private val owner: EventChannel
) {

    /**
     * Suspends until the owner's eventBus accepts the value; null values are emitted too.
     */
    suspend fun emit() {
        Logger.tag("EventBus")
        Objects.toString(value)
        Logger2.d()
        owner.eventBus.emit(value)
    }

}

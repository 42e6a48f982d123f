package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * A channel of app events (navigation actions, dialogs, messages). Values are emitted to
 * [eventBus]; screens collect [events].
 */
open class EventChannel {

    val eventBus = MutableSharedFlow<Any?>()

    val events: SharedFlow<Any?>
        get() = eventBus

    /**
     * Emits the value without suspending the caller: the emission runs on the channel's own scope.
     */
    fun post(value: Any?) {
        scope.launch { EventBusEmitter(value, this@EventChannel).emit() }
    }

    /** Suspends until the value is emitted. */
    suspend fun emit(value: Any?) {
        EventBusEmitter(value, this).emit()
    }

    private companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }
}

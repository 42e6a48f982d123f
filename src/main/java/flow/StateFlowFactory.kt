package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * The flow builders the view models call as statics: state flows with an initial value, shared
 * event flows, and the stateIn/shareIn/launchIn operators bound to a scope.
 */
object StateFlowFactory {
    @JvmStatic
    fun <T> createMutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> createState(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /**
     * A shared flow with [replay] and [extraBufferCapacity]; [defaults] is the mask of arguments
     * the caller left at their defaults (7: all three, so no replay and no extra buffer).
     */
    @JvmStatic
    fun <T> createMutableSharedFlow(replay: Int, extraBufferCapacity: Int, defaults: Int): MutableSharedFlow<T> =
        MutableSharedFlow(
            replay = if (defaults and 1 != 0) 0 else replay,
            extraBufferCapacity = if (defaults and 2 != 0) 0 else extraBufferCapacity,
        )

    @JvmStatic
    fun <T> mutableSharedFlow(replay: Int, extraBufferCapacity: Int, defaults: Int): MutableSharedFlow<T> =
        createMutableSharedFlow(replay, extraBufferCapacity, defaults)

    @JvmStatic
    fun <T> createShared(replay: Int, extraBufferCapacity: Int, defaults: Int): MutableSharedFlow<T> =
        createMutableSharedFlow(replay, extraBufferCapacity, defaults)

    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    @JvmStatic
    fun <T> shareIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, replay: Int): SharedFlow<T> =
        flow.shareIn(scope, started, replay)

    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
}

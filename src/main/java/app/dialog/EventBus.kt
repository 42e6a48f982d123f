package app.dialog

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide event channel.
 */
object EventBus : EventChannel() {
    /** The events posted on this bus, as the screens that filter navigation events by type name it. */
    val commonNavigationFlow get() = events

    /** App-wide font-scale changes for the screens (BaseFragment's ConfigCollector); no replay. */
    val fontScaleChanged = MutableSharedFlow<Float?>()
}

package app.devtools

import android.os.Bundle
import app.dialog.EventChannel
import app.dialog.MoveAction

/**
 * Emits onto an event channel from code that runs outside a coroutine (ActionDispatcher's click
 * kinds): the value is posted on the channel's own scope.
 */
class ChannelPoster(private val channel: EventChannel) {
    fun emit(value: Any?) = channel.post(value)
}

/** The channel's non-suspending emitter. */
val EventChannel.bus: ChannelPoster get() = ChannelPoster(this)

/** A navigation event: move to [navigation] with [nestedArguments]. */
fun NavigationEvent(navigation: Int, nestedArguments: Bundle?): MoveAction = MoveAction(navigation, nestedArguments)

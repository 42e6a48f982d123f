package app.ui.binding

import app.dialog.EventBus
import app.dialog.EventChannel

/**
 * The name the bindings read the app-wide bus under (`EventBus.channel.send(MoveAction(...))`):
 * the bus itself.
 */
val EventBus.channel: EventChannel
    get() = this

/**
 * Sends an event on the channel from non-suspending code (click handlers): the emission runs on
 * the channel's own scope, as [EventChannel.post].
 */
fun EventChannel.send(value: Any?) = post(value)

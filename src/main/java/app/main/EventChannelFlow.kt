package app.main

import app.dialog.EventChannel
import kotlinx.coroutines.flow.SharedFlow

/** Everything posted on the channel, as MainActivity's collectors read it (`EventBus.flow`). */
val EventChannel.flow: SharedFlow<Any?> get() = events

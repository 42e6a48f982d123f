@file:JvmName("BrisaVelBlocks")
package app.lorvora

import app.analyses.DialogStyleOption
import kotlinx.coroutines.CoroutineScope

/*
 * Helpers for this package's Java classes: a launchable block for StateEventEmitter, and access to
 * kotlin.Result values, whose members have JVM names Java can't call.
 */

/** Emits the analyses category for [state] (see StateEventEmitter). */
internal fun stateEventBlock(state: DialogStyleOption, owner: BrisaVelViewModel): suspend CoroutineScope.() -> Unit =
    { StateEventEmitter(state, owner)() }

/** The value of a boxed kotlin.Result, or null when it holds a failure. */
fun resultValueOrNull(boxed: Any?): Any? = (boxed as Result<*>).getOrNull()

/** The failure of a boxed kotlin.Result, or null when it holds a value. */
fun resultExceptionOrNull(boxed: Any?): Throwable? = (boxed as Result<*>).exceptionOrNull()

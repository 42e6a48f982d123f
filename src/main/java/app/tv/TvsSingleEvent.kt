/*
 * Pairs a type and position with an optional untyped list value.
 */
package app.tv

import app.coroutines.CoroutineLauncher

data class TvsSingleEvent(val type: CoroutineLauncher, val position: Int, val value: List<*>?)

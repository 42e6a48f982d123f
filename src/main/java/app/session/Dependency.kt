/*
 * Pairs a mutex with an optional, replaceable AppBarBinding subscriber.
 */
package app.session

import kotlinx.coroutines.sync.Mutex
import app.ui.binding.AppBarBinding

data class Dependency(
    val mutex: Mutex,
    var subscriber: AppBarBinding? = null,
)

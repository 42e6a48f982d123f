/*
 * Pairs a Lifecycle with a mutable list of pending items of any type.
 */
package app.launcher

import androidx.lifecycle.Lifecycle

internal class LifecycleHolder(val lifecycle: Lifecycle) {
    val pending = arrayListOf<Any>()
}

/*
 * Hands each font-scale change to a new ConfigEventHandler; collectLatest cancels any handler
 * still running when a newer value arrives.
 */
package app.ui

import app.dialog.EventBus
import app.main.noNull
import kotlinx.coroutines.flow.collectLatest

internal class ConfigCollector(
    private val self: BaseFragment
) {
    suspend fun run() {
        EventBus.fontScaleChanged.noNull().collectLatest { ConfigEventHandler(self).run(it) }
    }
}

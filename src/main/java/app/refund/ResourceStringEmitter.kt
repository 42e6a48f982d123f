/*
 * Turns each incoming value into a localized string and forwards it to the downstream collector,
 * with mode choosing how the value is read.
 */
package app.refund

import app.common.LocalizedStringResolver
import jalvitro.mobile.R
import kotlinx.coroutines.flow.FlowCollector

class ResourceStringEmitter(
    private val downstream: FlowCollector<String>,
    private val resourceManager: LocalizedStringResolver,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 expects a String and every other mode expects a Boolean; null or any other type
        // fails the cast and throws.
        when (mode) {
            // Formats the incoming text into a resource string
            0 -> {
                val resolved = resourceManager.getString(2132017456, value as String)
                downstream.emit(resolved)
            }

            else -> {
                // For example, true gives replaced_exchange and false gives exchange.
                val resId = if (value as Boolean) R.string.replaced_exchange else R.string.exchange
                val resolved = resourceManager.getString(resId)
                downstream.emit(resolved)
            }
        }
    }
}

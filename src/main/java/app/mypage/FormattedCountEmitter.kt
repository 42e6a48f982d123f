/*
 * Turns each incoming number into a locale-grouped count, puts it into a string resource and emits
 * that label downstream.
 */
package app.mypage

import java.text.NumberFormat
import kotlinx.coroutines.flow.FlowCollector

class FormattedCountEmitter(
    private val downstream: FlowCollector<String>,
    private val resources: TicketListViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Number throws, and a fractional value is cut down by toInt.
        val count = (value as Number).toInt()
        val formatted = NumberFormat.getNumberInstance().format(count)
        val label = resources.resourceManager.getString(2132017753, formatted)
        downstream.emit(label)
    }
}

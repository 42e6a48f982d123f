/*
 * Endlessly emits the view model's loading messages in order, one every two seconds.
 */
package app.analyses.loading

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class MessageCycleJob(val viewModel: AnalysesLoadingViewModel) {

    suspend fun execute(collector: FlowCollector<String>) {
        var index = 0
        collector.emit(viewModel.messages[index])
        while (true) {
            // With nine messages, index 8 wraps back to 0.
            index = (index + 1) % viewModel.messages.size
            delay(2000L)
            collector.emit(viewModel.messages[index])
        }
    }
}

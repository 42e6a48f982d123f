/*
 * Sends one DynamicModel.FastlaneFooter into the given FlowCollector; emit suspends until the
 * collector has taken it.
 */
package app.usecase

import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import kotlinx.coroutines.flow.FlowCollector

class FastlaneFooterCollector(private val outer: HomeSectionLoader) {
    suspend fun emitFooter(collector: FlowCollector<DynamicModel.FastlaneFooter>, cause: Throwable) {
        collector.emit(DynamicModel.FastlaneFooter)
    }
}

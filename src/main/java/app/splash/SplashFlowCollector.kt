/*
 * Collects EventBus events through an OffsetFlowCollector and hands each one to
 * EventBusFinishLambda for the splash fragment.
 */
package app.splash

import kotlinx.coroutines.flow.SharedFlow as n0_2
import kotlinx.coroutines.flow.collectLatest
import app.flow.FlowHolder
import app.dialog.EventBus
import app.main.OffsetFlowCollector
import jalvitro.mobile.ui.screen.splash.SplashFragment

internal class SplashFlowCollector(private val fragment: SplashFragment) {

  suspend operator fun invoke() {
    val holder = EventBus
    val events = holder.events as n0_2<Any?>
    // collectLatest cancels a handler that is still running when a newer event arrives.
    @Suppress("UNCHECKED_CAST") OffsetFlowCollector(FlowHolder(events), 11).collectLatest(EventBusFinishLambda(null, fragment) as suspend (Any?) -> Unit)
  }
}

package app.splash

import Cg.n0_2
import Cg.u0_2
import app.dialog.EventBus
import app.main.OffsetFlowCollector
import jalvitro.mobile.ui.screen.splash.SplashFragment

internal class SplashFlowCollector(private val fragment: SplashFragment) {

  suspend operator fun invoke() {
    val holder = EventBus.instance
    // Throws ClassCastException if the bus exposes any other flow type.
    val events = holder.flow as n0_2
    u0_2.j(OffsetFlowCollector(events, 11), EventBusFinishLambda(fragment))
  }
}

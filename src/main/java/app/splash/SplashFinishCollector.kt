package app.splash

import app.dialog.EventBus
import jalvitro.mobile.ui.screen.splash.SplashFragment
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The splash screen's event-bus collection (SplashFlowCollector's job): each exit event on the bus
 * (dialog.CardStateBase, posted by the internet-retry dialog's cancel action, NoArgAction) finishes
 * the activity, as EventBusFinishLambda does for the events it receives.
 */
internal class SplashFinishCollector(private val fragment: SplashFragment) {

  suspend operator fun invoke() {
    EventBus.events.filterIsInstance<dialog.CardStateBase>().collect {
      fragment.requireActivity().finish()
    }
  }
}

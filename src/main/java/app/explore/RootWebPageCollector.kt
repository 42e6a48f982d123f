package app.explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.EventBus
import app.dialog.WebPageAction
import jalvitro.mobile.R
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Opens the web pages posted on the event bus (AppNavigator.openWebPage: deep links to an event,
 * a hospital, a doctor...) in the menu graph's web screen, with the page's arguments (extra_url,
 * extra_title...), while the main root is at least STARTED, as its MoveActions are.
 */
internal suspend fun rootWebPageCollector(rootFragment: MainRootFragment) {
  rootFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    EventBus.events.filterIsInstance<WebPageAction>().collect {
      rootFragment.navController.navigate(R.id.webFragment, it.bundle)
    }
  }
}

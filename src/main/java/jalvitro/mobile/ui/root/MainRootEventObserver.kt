package jalvitro.mobile.ui.root

import android.os.Bundle
import androidx.lifecycle.Observer
import app.explore.MainRootEventType
import app.explore.MainRootSingleEvent
import jalvitro.mobile.R

/**
 * Handles the one-shot events of the main root view model. Null values (posted right after each
 * event to clear it) are ignored.
 */
class MainRootEventObserver(private val fragment: MainRootFragment) : Observer<MainRootSingleEvent?> {

    override fun onChanged(value: MainRootSingleEvent?) {
        val event = value ?: return
        val navController = fragment.navController
        when (event.type) {
            MainRootEventType.NAVIGATION -> navController.navigate(event.value as Int, event.bundle as Bundle?)
            // Pops every web screen on top of the back stack.
            MainRootEventType.CLOSE_ALL_WEB -> {
                while (navController.currentDestination?.id == R.id.webFragment) {
                    if (!navController.popBackStack()) break
                }
            }
        }
    }
}

package app.ui

import base.InterestMyViewModel
import base.RefreshListener

/**
 * Runs while a main tab screen (home, my page, explore, review, reservation) is STARTED: each
 * event the main view model hands to the screens (location permission results, a new location)
 * makes a tab screen that can reload its content do so.
 */
internal class MainTabEventCollector(
    private val self: BaseFragment
) {
    suspend fun run() {
        self.mainViewModel.eventsFlow.collect {
            when (self) {
                is InterestMyViewModel -> self.reload()
                is RefreshListener -> self.refresh()
            }
        }
    }
}

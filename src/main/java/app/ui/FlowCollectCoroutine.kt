/*
 * Suspends while collecting the view model's login events, passing each to a NavigationCollector
 * on the fragment's navigation controller.
 */
package app.ui

import app.flow.NavigationCollector
import app.navigation.NavigationUtils

suspend fun collectLoginEvents(fragment: BaseFragment) {
    val navController = NavigationUtils.findController(fragment)
    fragment.getViewModel().loginEventsFlow.collect(NavigationCollector(navController, 6))
}

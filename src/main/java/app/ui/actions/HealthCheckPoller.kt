/*
 * Emits the current time in milliseconds, then waits the health-check refresh period, and repeats
 * until the navigator reports the user is not logged in and showable.
 */
package app.ui.actions

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.screen.home.HomeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeFragment.HealthCheckPoller(
    collector: FlowCollector<Long>
) {
    while (true) {
        if (!navigator.isLoggedInAndShowable()) break

        val now = System.currentTimeMillis()

        collector.emit(now)

        delay(Constants.REFRESH_PERIOD_HEALTHCHECK_REFRESH)
    }
}

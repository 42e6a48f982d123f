/*
 * Emits the current wall-clock time in milliseconds, then waits the refresh period, repeating
 * until the collector is cancelled.
 */
package app.main

import jalvitro.mobile.domain.constants.Constants
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Long>.periodicTimeEmitter() {
    while (true) {
        emit(System.currentTimeMillis())
        delay(Constants.REFRESH_PERIOD_FOR_CHANGEABLE_DATA)
    }
}

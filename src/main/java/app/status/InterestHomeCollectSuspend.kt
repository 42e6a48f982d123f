/*
 * Subscribes the home fragment to its view model's selection flow and hands each event to
 * InterestHomeEventCollector.
 */
package app.status

import jalvitro.mobile.ui.screen.interest.InterestHomeFragment

suspend fun interestHomeCollectSuspend(fragment: InterestHomeFragment) {
    fragment.getViewModel().selectionFlow.collect(InterestHomeEventCollector(fragment))
}

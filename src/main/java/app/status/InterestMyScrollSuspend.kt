/*
 * Waits 400 ms and then scrolls the My screen according to the event's scrollType. The event must
 * be a ScrollEvent, or the cast throws. Type 0 scrolls to position 33, type 1 to 30 above the top
 * of thirdInclude's list, and any other value to y 3000.
 */
package app.status

import jalvitro.mobile.ui.screen.interest.InterestMyFragment
import kotlinx.coroutines.delay

suspend fun interestMyScrollSuspend(event: InterestEvent, fragment: InterestMyFragment) {
    delay(400)
    when ((event as ScrollEvent).scrollType) {
        0 -> fragment.getBinding().scrollContainer.scrollToPosition(33)
        1 -> fragment.getBinding().scrollContainer.scrollTo(0, fragment.getBinding().thirdInclude.listView.getTop() - 30, false)
        else -> fragment.getBinding().scrollContainer.scrollTo(0, 3000, false)
    }
}

/*
 * Feeds each navigationEventsFlow value to collector branch 3, which posts a refresh result and
 * dismisses the resolved dialog.
 */
package app.member.edit

import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

// Observes navigation events from the navigator.
suspend fun ObserveEventSuspend(
    fragment: UserInfoUpdateFragment
) {
    fragment.navigator
        .navigationEventsFlow
        .collect(
            UserInfoFlowCollector(
                fragment = fragment,
                index = 3
            )
        )
}

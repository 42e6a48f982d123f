/*
 * Feeds each value from the navigator's closeEventsFlow to the collector's index 4 branch, which
 * opens the country picker.
 */
package app.member.edit

import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

// Observes country code selection from the navigator.
suspend fun ObserveCountryCodeSuspend(
    fragment: UserInfoUpdateFragment
) {
    fragment.navigator
        .closeEventsFlow
        .collect(
            UserInfoFlowCollector(
                fragment = fragment,
                index = 4
            )
        )
}

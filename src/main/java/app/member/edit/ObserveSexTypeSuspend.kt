package app.member.edit

import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

// Observes the selected sex type from the navigator.
suspend fun ObserveSexTypeSuspend(
    fragment: UserInfoUpdateFragment
) {
    // This suspends while collecting, and each value goes to handler index 0.
    fragment.navigator.sex.collect(
        UserInfoFlowCollector(
            fragment = fragment,
            index = 0
        )
    )
}

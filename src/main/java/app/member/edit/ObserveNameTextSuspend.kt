package app.member.edit

import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

// Observes the name text changes from the navigator.
suspend fun ObserveNameTextSuspend(
    fragment: UserInfoUpdateFragment
) {
    // Values from emailEventsShared go to index 1, which fills nameInput.
    fragment.navigator.emailEventsShared.collect(
        UserInfoFlowCollector(
            fragment = fragment,
            index = 1
        )
    )
}

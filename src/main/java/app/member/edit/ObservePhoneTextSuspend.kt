/*
 * Sends profileIdEventsShared values to collector branch 2, which writes each string into
 * emailInput.
 */
package app.member.edit

import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment

suspend fun ObservePhoneTextSuspend(
    fragment: UserInfoUpdateFragment
) {
    fragment.navigator.profileIdEventsShared.collect(
        UserInfoFlowCollector(
            fragment = fragment,
            index = 2
        )
    )
}

/*
 * Hands every submit event to the shared collector with kind 3, which calls submit on the phone
 * verification view model.
 */
package app.member.profile

import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

class SecondEventFlowCollector(private val fragment: ForeignUserInfoUpdateFragment) {
    suspend fun collect() {
        fragment.theViewModel.submitEvents.collect(ForeignUserInfoCollector(fragment, 3))
    }
}

/*
 * Hands every update result event to the shared collector with kind 2, which posts a refresh
 * fragment result.
 */
package app.member.profile

import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

class EventFlowCollector(private val fragment: ForeignUserInfoUpdateFragment) {
    suspend fun collect() {
        fragment.theViewModel.events.collect(ForeignUserInfoCollector(fragment, 2))
    }
}

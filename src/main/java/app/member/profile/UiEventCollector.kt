/*
 * Routes phone verification UI events to the event handler, and collectLatest cancels a handling
 * call still running when the next event arrives.
 */
package app.member.profile

import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment
import kotlinx.coroutines.flow.collectLatest

class UiEventCollector(private val fragment: ForeignUserInfoUpdateFragment) {
    suspend fun collect() {
        fragment.phoneVerifyViewModel.uiEvents.collectLatest(UiEventHandler(fragment)::handle)
    }
}

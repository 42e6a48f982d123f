/*
 * Forwards each navigate-up event from idViewModel to ProviderLoginCollector kind 1, which
 * navigates up.
 */
package app.findid

import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

/**
 * 이전 화면으로 돌아가는 이벤트 수집
 */
suspend fun collectEvents(fragment: FindIdCompleteFragment) {
    fragment.idViewModel.navigateUpEvents.collect(
        ProviderLoginCollector(fragment, 1)
    )
}

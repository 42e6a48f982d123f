package app.findid

import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

/**
 * 로그인 상태 Flow를 수집하는 suspend 함수
 */
suspend fun collectLoginState(fragment: FindIdCompleteFragment) {
    // Suspends until cancelled. Each provider click is handled by kind 0.
    fragment.idViewModel.providerClicks.collect(
        ProviderLoginCollector(fragment, 0)
    )
}

package app.findid

import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

/**
 * 뷰 모델에서 전달되는 아이디로 회원가입 화면 이동 이벤트 수집
 */
suspend fun collectEffects(fragment: FindIdCompleteFragment) {
    // Values fall to the default branch, which needs a non-null id string.
    fragment.passwordViewModel.dialogs.collect(
        ProviderLoginCollector(fragment, 2)
    )
}

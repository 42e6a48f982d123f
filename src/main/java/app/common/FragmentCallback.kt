package app.common

import androidx.fragment.app.Fragment
import jalvitro.mobile.ui.screen.login.start.StartFragment

/**
 * A screen's callback for a dialog's answer; [kind] picks the screen and what it does.
 * Kind 28: the start screen's Kakao login dialog (LoginProviderCollector): a chosen way runs the
 * start screen's Kakao login (KakaoTalk first). No evidence beyond that caller for other kinds.
 */
class FragmentCallback(
    private val fragment: Fragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            28 -> (fragment as StartFragment).let { it.loginViewModel.signInWithKakao(it.navigator) }
            else -> Unit
        }
    }
}

/*
 * Returns the fragment it was built with on every call, so it can be passed as a function.
 */
package app.signup

import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment

/**
 * 주어진 [InputInfoFragment]를 그대로 돌려주는 클래스
 */
class FragmentProvider(private val fragment: InputInfoFragment,
                       private val id: Int) : () -> InputInfoFragment {

    override fun invoke(): InputInfoFragment {
        return fragment
    }
}

/*
 * Initializes the Naver SDK with the fragment's context, a FunctionDispatcher built with 23 and a
 * MyInfoCallback built with the fragment and 2.
 */
package app.mypage

import app.findid.MyInfoCallback
import app.ui.actions.FunctionDispatcher
import auth.NaverSdkInitializer
import jalvitro.mobile.ui.screen.my.MyInfoFragment

suspend fun MyInfoPermissionLambda(
    fragment: MyInfoFragment,
) {
    with(fragment) {
        NaverSdkInitializer.initializeSdk(
            requireContext(),
            FunctionDispatcher(23),
            MyInfoCallback(this, 2),
        )
    }
}

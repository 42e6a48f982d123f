/*
 * Collects the view model's navigation flow with IdFragmentCollector(fragment, 1); the Nothing
 * return type means this call never returns normally.
 */
package app.signup

import jalvitro.mobile.ui.screen.login.signup.InputIdFragment

class InputIdSecondCollector(
    private val fragment: InputIdFragment
) {
    suspend operator fun invoke(): Nothing {
        fragment.viewModel.navigationFlow.collect(IdFragmentCollector(fragment, 1))
    }
}

/*
 * Collects the view model's event flow with IdFragmentCollector(fragment, 0); the Nothing return
 * type means this call never returns normally.
 */
package app.signup

import jalvitro.mobile.ui.screen.login.signup.InputIdFragment

class InputIdFlowCollector(
    private val fragment: InputIdFragment
) {
    suspend operator fun invoke(): Nothing {
        fragment.viewModel.eventFlow.collect(IdFragmentCollector(fragment, 0))
    }
}

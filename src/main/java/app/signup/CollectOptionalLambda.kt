/*
 * Collects optionalEvents for as long as the calling coroutine runs, passing each value to a
 * TermsEventCollector of kind 1.
 */
package app.signup

import jalvitro.mobile.ui.screen.login.signup.TermsFragment

class CollectOptionalLambda(
    private val fragment: TermsFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.optionalEvents.collect(
            TermsEventCollector(fragment, 1)
        )
    }

}

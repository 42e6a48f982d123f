/*
 * Collects termsEvents for as long as the calling coroutine runs, passing each value to a
 * TermsEventCollector of kind 0.
 */
package app.signup

import jalvitro.mobile.ui.screen.login.signup.TermsFragment

class CollectTermsLambda(
    private val fragment: TermsFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.termsEvents.collect(
            TermsEventCollector(fragment, 0)
        )
    }

}

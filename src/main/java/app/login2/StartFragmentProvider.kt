/*
 * A no-argument function that returns the fragment it was constructed with each time it is
 * invoked.
 */
package app.login2

import jalvitro.mobile.ui.screen.login.start.StartFragment

/**
 * StartFragment provider for StartFragment
 */
class StartFragmentProvider(
    private val fragment: StartFragment,
    private val switchIndex: Int
) : Function0<StartFragment> {
    override fun invoke(): StartFragment = fragment
}

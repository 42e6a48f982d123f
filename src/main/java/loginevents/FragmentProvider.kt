package loginevents

import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment

/**
 * Simple adapter for viewModels(ownerProducer) - callable held, returns the SystemLogInFragment-as-owner.
 */
class FragmentProvider(val fragment: SystemLogInFragment) : () -> SystemLogInFragment {
    /**
     * Always returns the fragment given at construction, which serves as the owner.
     */
    override fun invoke(): SystemLogInFragment = fragment
}

/*
 * Wraps a LoginViewModel as a function that passes each provider it is called with to loginWith.
 */
package app.login2

import jalvitro.mobile.domain.constants.Constants

/**
 * Method reference for LoginViewModel::loginWith
 */
class ProviderSelectionReference(
    private val receiver: LoginViewModel
) : Function1<Constants.Provider, Unit> {
    override fun invoke(provider: Constants.Provider) {
        receiver.loginWith(provider)
    }
}

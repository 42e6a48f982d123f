package app.flow

import app.ui.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the navigator's login-required events for [fragment] (StateCollector): each one opens the
 * login screen, for a user who isn't logged in, through the navigator, which posts the login action for the host to navigate.
 */
class StateEventHandler(private val fragment: BaseFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (!fragment.navigator.loginRequiredState().hasAccessToken) fragment.navigator.navigateToLogin()
    }
}

package app.flow

import androidx.navigation.NavController
import app.dialog.EventBus as DialogEventBus
import app.dialog.LoginAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a screen's navigation events for the screen whose NavController is [navController].
 * No evidence beyond app.ui.collectLoginEvents, which passes [LOGIN_REQUIRED] (6) for the view
 * model's login-required events: each one opens the login screen by posting [LoginAction] for the
 * host to navigate, as AppViewModel.navigateToLogin does.
 */
class NavigationCollector(
    val navController: NavController,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == LOGIN_REQUIRED) {
            DialogEventBus.post(LoginAction)
        }
    }

    companion object {
        const val LOGIN_REQUIRED = 6
    }
}

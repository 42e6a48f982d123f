package app.explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import app.dialog.EventBus
import app.dialog.MoveAction
import app.imagepicker.AppUtils
import jalvitro.mobile.R
import jalvitro.mobile.ui.root.LoginRootFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The login root's navigation events, collected while it is STARTED as the main root collects its
 * own (rootSecondStartedCollector): a MoveAction whose action the login graph holds moves the login
 * root's inner NavController (the login screens post their steps this way).
 */
suspend fun loginRootNavigation(fragment: LoginRootFragment) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    EventBus.events.filterIsInstance<MoveAction>().collectLatest {
        AppUtils.navigateTo(fragment.lazyLoader.value as NavController, it.actionId, it.bundle)
    }
}

/**
 * Whether [id] is an action (of the current destination or the graph) or a destination of this
 * controller's graph: the activity moves only on those, and leaves the nested roots' own actions to them.
 */
fun NavController.resolves(id: Int): Boolean =
    (currentDestination?.getAction(id) ?: graph.getAction(id)) != null || graph.findNode(id) != null

/**
 * LoginAction on the activity (AppViewModel.navigateToLogin, the login-required events): opens the
 * login root over the main root with the logged-out "to profile" action, unless it shows already.
 */
fun NavController.openLoginRoot() {
    if (currentDestination?.id != R.id.login_root) navigate(R.id.action_to_profile)
}

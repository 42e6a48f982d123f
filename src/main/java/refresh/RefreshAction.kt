package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.actions.HomeViewModel
import jalvitro.mobile.ui.screen.home.HomeFragment

/**
 * Pull-to-refresh listener built as RefreshAction(kind, fragment, viewModel). Kind 6 is the home
 * list's refresh (HomeFragment): it reloads the home data; the spinner is driven by the view
 * model's loading state (HomeStateCollector).
 */
class RefreshAction(
    private val kind: Int,
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            6 -> {
                fragment.lastRefreshTime = System.currentTimeMillis()
                viewModel.refreshHome()
            }
            // kind other than 6: no evidence beyond HomeFragment's construction site.
            else -> viewModel.refreshHome()
        }
    }
}

package app.ui

/**
 * Runs while the view is STARTED (StartedBindingCollector): login-required events of the screen's
 * own view model open the login screen for a user who isn't logged in. The navigator's events are handled by StateCollector, so
 * this only collects when the screen keeps another view model than its navigator. Events emitted
 * while nobody collects are lost (the flow has no replay).
 */
internal class StartedViewCollector(
    private val self: BaseFragment
) {
    suspend fun run() {
        val viewModel = self.viewModel()
        if (viewModel === self.navigator) return
        viewModel.loginEventsFlow.collect { if (!viewModel.loginRequiredState().hasAccessToken) viewModel.navigateToLogin() }
    }
}

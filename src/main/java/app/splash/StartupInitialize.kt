package app.splash

/**
 * Runs the startup work again (initialization call, version check, login check); the retry of the
 * failed-initialization dialog comes here.
 */
suspend fun AppStartupViewModel.initialize() {
    AppVersionChecker(this).invoke()
}

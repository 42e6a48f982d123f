package app.splash

/**
 * Splash timing read by StartupChecks: the splash stays at least [minSplashDurationMillis]
 * ("2000 ms minimum minus 700 ms spent waits 1300 ms"), and navigation is skipped when something
 * already navigated during the wait (a deferred deep link taken over, kept in deferredLinkHandled).
 */
class AppStartupTiming(private val viewModel: AppStartupViewModel) {
    val minSplashDurationMillis: Long = 2000L
    val navigationHandled: Boolean
        get() = viewModel.deferredLinkHandled
}

val AppStartupViewModel.appStartupUseCase: AppStartupTiming
    get() = AppStartupTiming(this)

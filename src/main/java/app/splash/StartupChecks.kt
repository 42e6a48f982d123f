/*
 * Decides whether to show a language prompt, may switch the app language to Korean, then waits out
 * the rest of the minimum splash time before navigating to the main root.
 */
package app.splash

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.logging.Logger2
import app.pool2.PoolRegistry
import app.image.InitializerFactory
import app.ui.actions.CrashReportHandler
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class StartupChecks(private val viewModel: AppStartupViewModel, private val startTime: Long) {

  suspend operator fun invoke() {
    val useCase = viewModel.checkLanguageSettingTargetUseCase
    val languageShown = useCase.prefs.getBooleanPref("show_popup") ||
      useCase.prefs.getBooleanPref("show_language_popup")
    // If neither popup pref is set and the device language is not Korean, InitializerFactory(24)
    // is emitted and the checks stop here.
    if (!languageShown && Locale.getDefault().language != Locale.KOREAN.language) {
      viewModel.eventChannel.emit(InitializerFactory(24))
      return
    }
    val notificationUseCase = viewModel.isAppUpdateUserForLanguageUseCase
    // Korean is applied only when show_popup is set and notifications are enabled.
    if (notificationUseCase.prefs.getBooleanPref("show_popup") &&
      NotificationManagerCompat.from(notificationUseCase.context).areNotificationsEnabled()
    ) {
      viewModel.updateAppLanguageUseCase(Locale.KOREAN.language)
    }
    // startTime holds elapsed milliseconds, so a 2000 ms minimum with 700 ms spent gives 1300 ms;
    // a zero or negative result does not wait.
    val remainingDelay = viewModel.appStartupUseCase.minSplashDurationMillis - startTime
    PoolRegistry.pool.tag("INIT")
    Logger2.logStep()
    delay(remainingDelay)
    // Navigation starts only if nothing marked it handled during the delay.
    if (!viewModel.appStartupUseCase.navigationHandled) {
      PoolRegistry.pool.tag("INIT")
      Logger2.logStep()
      viewModel.viewModelScope.launch(CrashReportHandler(CoroutineExceptionHandler, 9)) { MainRootNavigationLambda(viewModel).invoke() }
    }
  }
}

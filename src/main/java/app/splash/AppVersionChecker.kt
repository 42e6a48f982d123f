/*
 * Runs the initialization call at app start, then either posts a forced update, shows a retry
 * dialog, or prepares startup and launches StartupChecks with the time spent so far.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import app.logging.Logger2
import app.dialog.EventBus as CommonNavigationHolder
import app.dialog.UpdateAction
import app.pool2.PoolRegistry
import app.remoteconfig.DeferredAction
import app.ui.AppViewModel
import version.VersionComparator as VersionName
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.setup.Initializations
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

internal class AppVersionChecker(private val viewModel: AppStartupViewModel) {

  suspend operator fun invoke() {
    val startTime = System.currentTimeMillis()
    val result = viewModel.initializationUseCase.execute()
    result.onSuccess { payload ->
      val appVersion = (payload as Initializations.RS.Payload).appVersion
      // Startup is blocked only when the server flags a force update and its latest version is
      // newer than the built-in 3.9.6; the return leaves invoke without preparing startup.
      if (appVersion.forceUpdate && VersionName("3.9.6", 1).isOlderThan(appVersion.latestVersion)) {
        CommonNavigationHolder.post(UpdateAction(contents = appVersion.contents, isForceUpdate = true))
        return
      }
      viewModel.prepareStartup()
      // onLoginComplete runs only when checkAndInitialize reports true.
      if (viewModel.checkAndInitialize()) viewModel.onLoginComplete()
      // The elapsed time lets StartupChecks shorten the splash wait, so 700 ms spent here against
      // a 2000 ms minimum leaves 1300 ms.
      val elapsed = System.currentTimeMillis() - startTime
      PoolRegistry.pool.tag("INIT")
      Logger2.logComplete()
      viewModel.viewModelScope.launch { StartupChecks(viewModel, elapsed).invoke() }
    }.onFailure { exception ->
      if (exception is CancellationException) return
      // A cancelled call ends silently; any other failure shows a retry dialog whose confirm
      // action is DeferredAction(viewModel, 2).
      AppViewModel.showTwoButtonDialog(viewModel, null, null, viewModel.resourceManager.getString2(R.string.str_common_internet_error_retry_title), null, viewModel.resourceManager.getString2(R.string.str_common_internet_error_retry_message), viewModel.resourceManager.getString2(R.string.str_common_retry), DeferredAction(viewModel, 2), NoArgAction(), 11)
    }
  }
}

package app.mypage

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Switches every push type off through the view model (SetAppPushCoroutine, app push turned off):
 * the counterpart of UpdateAllNotiConfigsCoroutine, one async request per push type, then waits for
 * all of them. No evidence beyond SetAppPushCoroutine.
 */
internal class DisableNotiConfigsCoroutine(private val viewModel: NotificationSettingsViewModel) {
    suspend operator fun invoke() = coroutineScope {
        NotificationSettingsViewModel.pushConfigTypes.map { configType ->
            async { viewModel.setNotiConfigOff(configType) }
        }.awaitAll()
    }
}

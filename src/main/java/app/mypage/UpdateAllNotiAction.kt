/*
 * Turns off every notification config type concurrently in the given scope, waits for all of the
 * updates, and then reloads the configs.
 */
package app.mypage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class UpdateAllNotiAction(
    private val notiRepository: NotificationSettingsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        NotificationSettingsViewModel.allConfigTypes.map { it ->
            scope.async { UpdateNotiTypeAction(notiRepository, it)() }
        }.awaitAll()

        // This runs only after awaitAll. If any update throws, awaitAll rethrows and the reload is
        // skipped.
        notiRepository.loadNotiConfigs()
    }
}

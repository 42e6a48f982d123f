/*
 * Turns on every type in pushConfigTypes concurrently, starting one async child per type in the
 * given scope and awaiting all of them, so a failed update is rethrown.
 */
package app.mypage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import kotlinx.coroutines.awaitAll as awaitAllResults

internal class UpdateAllNotiConfigsCoroutine(private val viewModel: NotificationSettingsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) =
        buildList {
            NotificationSettingsViewModel.pushConfigTypes.forEach {configType ->
                add (scope.async { UpdateNotiConfigCoroutine(viewModel,configType)() })
            }
        }.awaitAllResults()
}

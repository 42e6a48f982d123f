/*
 * Delegates to initializeMetasUseCase.loadStartupData from a MainViewModel extension.
 */
package app.main

internal suspend fun MainViewModel.sessionRefreshCoroutine() {
    initializeMetasUseCase.loadStartupData()
}

/*
 * Passes a recommended code on to setInviteCodeUseCase.handleInviteLink.
 */
package app.main

internal suspend fun MainViewModel.saveValueCoroutine(recommendedCode: String) {
    setInviteCodeUseCase.handleInviteLink(recommendedCode)
}

/*
 * Sends the given MemberProviderType into the view model's providerFlow with one suspending emit,
 * so it must run in a coroutine.
 */
package app.findid

import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteViewModel as CardViewModel

import jalvitro.mobile.domain.model.enums.MemberProviderType

class MemberProviderEmitter(
    private val viewModel: CardViewModel,
    private val providerType: MemberProviderType,
) {
    suspend fun emit() {
        viewModel.providerFlow.emit(providerType)
    }
}

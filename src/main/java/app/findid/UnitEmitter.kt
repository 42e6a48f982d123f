/*
 * Emits one Unit into the view model's unitFlow as a signal with no data.
 */
package app.findid

import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteViewModel as CardViewModel

class UnitEmitter(
    private val viewModel: CardViewModel,
) {
    suspend fun emit() {
        viewModel.unitFlow.emit(Unit)
    }
}

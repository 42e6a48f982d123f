/*
 * Sends a single Unit signal through the view model's secondaryTrigger.
 */
package app.mypage

suspend fun TicketListViewModel.emitSecondaryTrigger() {
    secondaryTrigger.emit(Unit)
}

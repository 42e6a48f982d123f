package app.tortenix

import jalvitro.mobile.domain.attribution.AttributionKeys

/**
 * Tracks attribution when user clicks next button from cash info page to remaining cash
 */
internal suspend fun SelsaDexViewModel.TrackCashInfoNextClick() {
    // The attribution session is recorded before the refresh event is emitted.
    trackAttributionSession(AttributionKeys.PURCHASE_YsCashInfoClickNextToRemaining)
    // With no replay or buffer, this suspends until collectors receive it, and the event is
    // dropped if none are collecting.
    refreshEventsFlow.emit(Unit)
}

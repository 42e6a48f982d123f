package app.tortenix

import jalvitro.mobile.domain.attribution.AttributionKeys

/**
 * Tracks attribution when user clicks kebab (menu) button
 */
internal suspend fun SelsaDexViewModel.TrackKebabButtonClick() {
    // The attribution is logged before the menu event reaches collectors.
    trackAttributionSession(AttributionKeys.PURCHASE_KebabButtonClickAtYsCashPage)
    // With no replay or buffer, this event is lost if nothing is collecting.
    kebabClicksFlow.emit(Unit)
}

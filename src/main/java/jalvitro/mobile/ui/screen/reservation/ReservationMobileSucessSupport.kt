package jalvitro.mobile.ui.screen.reservation

import app.ui.BaseToolbarFragment
import jalvitro.mobile.model.component.TitleBarModel
import reservation.ReservationViewModel2

// The success screen's view model (ReservationViewModel2) and base under the names the screen reads.

/** The screen's events, as the fragment observes them. */
val ReservationViewModel2.msg get() = eventSource

/** The title bar, as the fragment names it. */
val ReservationViewModel2.titleBarModel get() = titleBar

/** The toolbar, read as the screen's Java-style getter. */
fun BaseToolbarFragment.getToolbar() = toolbar

/** A back tap runs [action] with the tapped view. */
fun TitleBarModel.setOnBackEvent(action: (Any?) -> Unit) {
    onBackEvent = { action(it) }
}

package jalvitro.mobile.ui.screen.reservation

import app.ui.BaseToolbarFragment
import jalvitro.mobile.model.component.TitleBarModel
import reservation.ReservationSuccessViewModel

// The success screen's view model (ReservationSuccessViewModel) and base under the names the screen reads.

/** The screen's events, as the fragment observes them. */
val ReservationSuccessViewModel.msg get() = eventSource

/** The title bar, as the fragment names it. */
val ReservationSuccessViewModel.titleBarModel get() = titleBar

/** The toolbar, read as the screen's Java-style getter. */
fun BaseToolbarFragment.getToolbar() = toolbar

/** A back tap runs [action] with the tapped view. */
fun TitleBarModel.setOnBackEvent(action: (Any?) -> Unit) {
    onBackEvent = { action(it) }
}

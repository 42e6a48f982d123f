package hospital.ui

import app.deeplink.AppNavigator
import app.ui.AppViewModel
import app.usecase.ScrapToggler
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent

/** HospitalListViewModel's scrap call: true posts the hospital scrap, false deletes it. */
internal suspend operator fun ScrapToggler.invoke(hospitalId: Long, shouldScrap: Boolean) =
    setScrap(hospitalId, shouldScrap)

/** The hospital's id; a content without its hospital gives -1 (as the review screens do). */
internal val HospitalContent.id: Long
    get() = hospital?.id ?: -1L

/** What a tap in the hospital list asks the host to do (HospitalListViewModel.onHospitalClick). */
internal sealed class HospitalListEvent

/**
 * Opens the hospital's web page at [deepLink] (its detail page, where it is booked; the same page
 * app.explore.CallbackAdapter kind 6 opens for this list's hospital taps).
 */
internal data class GoToHospitalReservationEvent(val deepLink: String) : HospitalListEvent()

/** Closes the list screen. */
internal object NavigateBackEvent : HospitalListEvent()

/** Carries out [event]: opens the web page, or posts the back navigation. */
internal fun AppViewModel.deliverEvent(event: HospitalListEvent) {
    when (event) {
        is GoToHospitalReservationEvent -> AppNavigator.openWebPage(event.deepLink)
        NavigateBackEvent -> navigateBack()
    }
}

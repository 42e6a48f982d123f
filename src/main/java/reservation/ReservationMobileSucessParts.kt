package reservation

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard
import jalvitro.mobile.ui.screen.reservation.ReservationMobileSucessFragment
import kotlinx.coroutines.CoroutineScope

// The reservation success screen (ReservationMobileSucessFragment) under the names it uses: its view
// model is ReservationSuccessViewModel (the state its layout's binding, FragmentMobileReservationSuccessBinding, reads), its
// clicks are ReservationSuccessClickHandler's, its start is ReservationStartCollector's.

/** The success screen's view model. */
typealias ReservationMobileSucessViewModel = ReservationSuccessViewModel

/** Kind 0 runs the screen's events, any other kind closes it. */
internal typealias ReservationMobileSucessClickHandler = ReservationSuccessClickHandler

/**
 * The main root's view model, whose navigation the root observes (as the skin log screens reach it, SwitchAction kinds
 * 18 to 24): the success screen's home and list buttons open their links there, not on the screen's own [toolbar].
 */
val ReservationMobileSucessFragment.rootNavigator: app.explore.MainRootViewModel
    get() = (requireParentFragment().requireParentFragment() as jalvitro.mobile.ui.root.MainRootFragment).navigator

/** Opens the app link [deepLinkUrl] (as openUrl does; the success screen's home and list buttons). */
fun app.explore.MainRootViewModel.navigate(deepLinkUrl: String?, showLoginDialogWithNoSession: Boolean) =
    openUrl(deepLinkUrl, showLoginDialogWithNoSession)

/** How the success screen was reached: a new reservation, or a changed one. */
enum class ReservationBookingType {
    CREATE,
    CHANGE,
}

/** The block the success screen launches when created: fills its state from its arguments. */
@Suppress("UNUSED_PARAMETER")
fun ReservationMobileSucessStateCollector(fragment: ReservationMobileSucessFragment, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { ReservationStartCollector(fragment).collect() }

/** A booked ticket row of the success screen (the reservation card's own form). */
internal fun ReservationTicketContentCard(content: TicketContent, onClick: (Any?) -> Any?, isCheckable: Boolean, isLast: Boolean) =
    ReservationTicketContentCard(template = content, onClick = { onClick(it) }, isCheckable = isCheckable, isLastItem = isLast)

/**
 * Entry point of the fragment component for [ReservationMobileSucessFragment]: the fragment checks
 * that its component implements it when first attached; nothing is injected.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface ReservationMobileSucessFragmentInjector {
    fun injectReservationMobileSucessFragment(fragment: ReservationMobileSucessFragment) {}
}

/*
 * Navigates to each MoveAction's destination with slide animations and passes along its bundle.
 * For the reservation, search, reservation-cancel and my-page destinations, the back stack is
 * first popped.
 */
package app.explore

import androidx.navigation.navOptions
import app.dialog.MoveAction
import app.imagepicker.AppUtils
import app.logging.Logger2
import jalvitro.mobile.R
import jalvitro.mobile.ui.root.MainRootFragment
import app.logging.Logger2 as Logger

internal suspend fun rootNavigationCollector(event: Any, rootFragment: MainRootFragment) {
  // Debug trace of the received event
  Logger.tag("EventBus")
  event.toString()
  Logger2.d()
  val value = event as MoveAction
  if (value.actionId in listOf(R.id.goReservation, R.id.goSearch, R.id.goReservationCancel, R.id.goMyPage)) {
    // Passing true pops everything up to and including bottomExploreFragment, so these
    // destinations open without the explore screen underneath.
    rootFragment.navController.popBackStack(R.id.bottomExploreFragment, true)
  }
  AppUtils.navigateTo(
      navController = rootFragment.navController,
      destinationId = value.actionId,
      args = value.bundle,
      navOptions = navOptions {
        anim {
          enter = R.anim.nav_slide_enter
          exit = R.anim.nav_slide_exit
          popEnter = R.anim.nav_slide_pop_enter
          popExit = R.anim.nav_slide_exit
        }
      },
  )
}

/*
 * Logs each incoming event, then opens the root bottom sheet dialog through the fragment's
 * navController, passing the event's bundle and slide enter and exit animations.
 */
package app.explore

import app.dialog.EventSheetEvent
import app.imagepicker.AppUtils
import jalvitro.mobile.R
import jalvitro.mobile.ui.root.MainRootFragment
import timber.log.Timber

/**
 * Opens the root bottom sheet dialog for every event received from the event bus.
 */
class EventSheetCoroutine(
    private val fragment: MainRootFragment,
) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        // Timber applies this tag to the next log call on the same thread, which is the debug line
        // below.
        Timber.tag("EventBus")
        event.toString()
        Timber.d(event.toString())
        // Any event that is not an EventSheetEvent throws ClassCastException here, after it has
        // already been logged.
        val event = event as EventSheetEvent
        val controller = fragment.navController
        val options =
            navOptionsOf(
                false,
                false,
                -1,
                false,
                false,
                R.anim.nav_slide_enter,
                R.anim.nav_slide_exit,
                R.anim.nav_slide_pop_enter,
                R.anim.nav_slide_exit,
            )
        AppUtils.navigateTo(
            controller,
            R.id.bottom_sheet_dialog_root,
            event.bundle,
            options,
            true,
        )
    }

}

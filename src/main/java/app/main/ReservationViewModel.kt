package app.main

import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

/**
 * The handler collectAccountStateFlow gives each app.dialog.AppBootstrap event: that event asks
 * for the store's in-app review (WebAppInterface, ReportSuspendAction), so each one runs
 * [requestInAppReview] on the activity. [continuation] is the completion slot of the compiled
 * lambda form (its caller passes null); it is not used. No evidence beyond collectAccountStateFlow
 * and AppBootstrap.
 */
class ReservationViewModel(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val activity: MainActivity
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        coroutineScope { requestInAppReview(activity) }
    }
}

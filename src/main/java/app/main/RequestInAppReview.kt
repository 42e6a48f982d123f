/*
 * Asks for a Play in-app review one second after the call. It may post the first review message,
 * then logs the popup attribution event. It then requests the review flow and hands a successful
 * result to a callback that holds the manager and the activity.
 */
package app.main

import jalvitro.mobile.R
import app.callbacks.SwitchCallback
import app.dialog.EventBus as ErrorLogger
import app.dialog.Resource
import reservation.UiEventHandler
import app.ui.actions.HomeCallbackHandler
import app.core.TaskListenerAdapter as c_2
import com.google.android.play.core.review.ReviewManagerFactory
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend inline fun CoroutineScope.requestInAppReview(
    activity: MainActivity
) {
    // This delay suspends, so cancelling the calling scope within that second skips the whole
    // request.
    delay(1000)
    if (activity.viewModel.preferences.shouldShowReviewMessage()) {
        ErrorLogger.post(Resource(R.string.review_step_1_message))
    }
    activity.viewModel.logAttributionEvent(AttributionKeys.REVIEW_StoreReviewPopup)
    val manager =
        ReviewManagerFactory.create(activity.applicationContext ?: activity)
    val info = UiEventHandler(9)
    manager.requestReviewFlow().addOnSuccessListener(c_2(
        HomeCallbackHandler(
            manager,
            activity,
            info,
            1
        ), 12)
    ).addOnFailureListener(SwitchCallback(29))
}

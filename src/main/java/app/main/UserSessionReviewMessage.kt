package app.main

import app.remoteconfig.UserSession

/**
 * Whether the first review-step message is still to be shown (RequestInAppReview): true only the
 * first time, after which the flag is stored. No evidence beyond RequestInAppReview.
 */
fun UserSession.shouldShowReviewMessage(): Boolean {
    if (getBooleanPref(REVIEW_MESSAGE_SHOWN)) return false
    putBooleanPref(REVIEW_MESSAGE_SHOWN, true)
    return true
}

private const val REVIEW_MESSAGE_SHOWN = "review_message_shown"

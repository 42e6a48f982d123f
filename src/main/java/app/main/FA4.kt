package app.main

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/** Logs a named event with its parameters to Firebase Analytics (the process-wide instance). */
object FA4 {
    fun log(event: String, params: Bundle?) {
        Firebase.analytics.logEvent(event, params)
    }
}

/** Parameter keys of the analytics events logged through [FA4]. */
object AnalyticsKey {
    object Param {
        /** Whether the store allows an immediate in-app update (appUpdate_initUpdateStatus). */
        const val userImmediateUpdateAllowed = "user_immediate_update_allowed"
    }
}

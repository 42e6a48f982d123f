// Stand-in for Firebase App Check (not served here): no attestation is available here, so a
// token request fails (the app's caller then answers null).
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

abstract class AppCheckToken {
    abstract val token: String
    abstract val expireTimeMillis: Long
}

class FirebaseAppCheck private constructor() {
    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> =
        Tasks.forException(FirebaseException("App Check is not available"))

    companion object {
        private val shared by lazy { FirebaseAppCheck() }

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = shared
    }
}

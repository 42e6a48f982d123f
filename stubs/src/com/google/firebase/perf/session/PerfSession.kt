// Stand-in for Firebase Performance (not served here): the current performance session and the
// manager that keeps it. Sessions are local ids; nothing is sent.
package com.google.firebase.perf.session

import com.google.firebase.perf.util.Timer
import java.util.UUID

class PerfSession(
    val sessionId: String,
    val creationTime: Timer = Timer(),
) {
    /** Whether gauges and events are collected for this session (not in this stand-in). */
    val isVerbose: Boolean get() = false

    companion object {
        @JvmStatic
        fun createWithId(sessionId: String?): PerfSession =
            PerfSession((sessionId ?: UUID.randomUUID().toString()).replace("-", ""))
    }
}

class SessionManager private constructor() {
    @Volatile
    private var session: PerfSession = PerfSession.createWithId(null)

    fun perfSession(): PerfSession = session

    /** Starts a new session with [sessionId] (or a random one). */
    fun updatePerfSession(sessionId: String?) {
        session = PerfSession.createWithId(sessionId)
    }

    companion object {
        private val shared by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = shared
    }
}

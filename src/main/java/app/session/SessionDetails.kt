/*
 * Holds a session id; data class equality compares just that id.
 */
package app.session

data class SessionDetails(
    val sessionId: String,
)

package app.setup

/**
 * Whether the LINE login's one-time background setup has been started (LineLoginIntentFactory sets it
 * before starting the setup, so the setup runs once per process).
 */
object InitState {
    @JvmField
    @Volatile
    var started: Boolean = false
}

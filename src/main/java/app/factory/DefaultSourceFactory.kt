package app.factory

/** The factory whose sources the application installs at start-up; one shared instance. */
class DefaultSourceFactory private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DefaultSourceFactory()
    }
}

package app.logging

import timber.log.Timber

/**
 * Logging front over Timber. An instance carries its [priority] (an android.util.Log level); the
 * companion's calls join their values into one message and log it on the planted trees, so
 * nothing is written unless a tree is planted.
 */
class Logger2(val priority: Int) {

    /** Sets a one-time tag for the next log call on the planted trees. */
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    // The same calls on an instance (as on PoolRegistry.pool); JVM names differ from the static ones.
    @JvmName("dOnInstance") fun d(vararg args: Any?) = Companion.d(*args)
    @JvmName("debugOnInstance") fun debug(vararg args: Any?) = Companion.debug(*args)
    @JvmName("logOnInstance") fun log(vararg args: Any?) = Companion.log(*args)
    @JvmName("infoOnInstance") fun info(vararg args: Any?) = Companion.info(*args)
    @JvmName("errorOnInstance") fun error(vararg args: Any?) = Companion.error(*args)
    fun record(vararg args: Any?) = Companion.debug(*args)

    companion object {
        /** All planted trees as one. */
        @JvmField
        val tree: Timber.Tree = Timber.Forest

        fun tag(tag: String): Timber.Tree = Timber.tag(tag)

        @JvmStatic fun d(vararg args: Any?) = Timber.d(join(args))
        @JvmStatic fun debug(vararg args: Any?) = Timber.d(join(args))
        @JvmStatic fun debugLine(vararg args: Any?) = Timber.d(join(args))
        @JvmStatic fun logDebug(vararg args: Any?) = Timber.d(join(args))
        @JvmStatic fun log(vararg args: Any?) = Timber.d(join(args))
        @JvmStatic fun log(message: () -> String) = Timber.d(message())
        @JvmStatic fun logStep(vararg args: Any?) = Timber.d(join(args))
        @JvmStatic fun logComplete(vararg args: Any?) = Timber.d(join(args))
        @JvmStatic fun f(vararg args: Any?) = Timber.d(join(args))
        @JvmStatic fun flush(vararg args: Any?) = Timber.d(join(args))
        @JvmStatic fun prepare(vararg args: Any?) = Timber.d(join(args))
        @JvmStatic fun info(vararg args: Any?) = Timber.i(join(args))
        @JvmStatic fun infoArgs(vararg args: Any?) = Timber.i(join(args))
        @JvmStatic fun logInfo(vararg args: Any?) = Timber.i(join(args))
        @JvmStatic fun warn(vararg args: Any?) = Timber.w(join(args))
        @JvmStatic fun e(vararg args: Any?) = Timber.e(join(args))
        @JvmStatic fun error(vararg args: Any?) = Timber.e(join(args))
        @JvmStatic fun logError(vararg args: Any?) = Timber.e(join(args))

        /** The values' strings joined by spaces; Timber formats nothing when no args follow. */
        private fun join(args: Array<out Any?>): String = args.joinToString(" ")
    }
}

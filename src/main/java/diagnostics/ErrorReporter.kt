package diagnostics

import timber.log.Timber

/**
 * Reports a failed login step on the planted Timber trees, under the tag the caller set just
 * before (auth.LoginErrorHandler tags the step name on the pool, then calls [report]).
 * No evidence beyond auth.LoginErrorHandler for what else it records.
 */
object ErrorReporter {
    @JvmStatic
    fun report(vararg args: Any?) = Timber.e(args.joinToString(" "))
}

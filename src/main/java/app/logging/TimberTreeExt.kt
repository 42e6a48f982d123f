package app.logging

import timber.log.Timber

// Logger2.tree callers log through these names; the arguments are joined with spaces as in Logger2.

/** Logs the arguments at debug level through this tree. */
fun Timber.Tree.debug(vararg args: Any?) = d(args.joinToString(" "))

/** Logs the arguments at info level through this tree. */
fun Timber.Tree.info(vararg args: Any?) = i(args.joinToString(" "))

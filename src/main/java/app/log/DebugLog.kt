package app.log

import android.util.Log
import app.logging.Logger2

/** The debug-level logger (MyScrapClickHandler: DebugLog.logger.debug(...)); no evidence beyond that caller. */
object DebugLog {
    @JvmField
    val logger = Logger2(Log.DEBUG)
}

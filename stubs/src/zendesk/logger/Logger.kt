// Stand-in for the Zendesk SDK (not served here): its logger switch; logs go to android.util.Log.
package zendesk.logger

import android.util.Log

object Logger {
    @Volatile
    private var loggable: Boolean = false

    @JvmStatic
    fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    @JvmStatic
    fun isLoggable(): Boolean = loggable

    @JvmStatic
    fun d(tag: String, message: String) {
        if (loggable) Log.d(tag, message)
    }
}

package app.logging

import android.util.Log

/**
 * Where the login SDK code reports messages. No evidence beyond app.network.NetworkInterceptor,
 * which reports a failed package lookup as onPair(tag, message): the default sink writes to logcat.
 */
object LogHub {
    @JvmStatic
    var sink: MessageSink = object : MessageSink {
        override fun onMessage(wsStringMessage: String?) {
            Log.d(TAG, wsStringMessage.toString())
        }

        override fun onPair(userId: String?, topic: String?) {
            Log.d(userId ?: TAG, topic.toString())
        }

        override fun onClose() {}

        override fun onPairComplete(userId: String?, topic: String?) {
            Log.d(userId ?: TAG, topic.toString())
        }
    }

    private const val TAG = "LogHub"
}

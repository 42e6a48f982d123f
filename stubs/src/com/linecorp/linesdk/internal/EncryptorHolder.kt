// Stand-in for the LINE SDK (not served here): the holder of the cipher the SDK keeps its tokens
// under, prepared once on a worker thread when a login intent is first built. This stand-in signs in
// nobody and stores no token, so preparing it only records that it was done.
package com.linecorp.linesdk.internal

import android.content.Context

object EncryptorHolder {
    @Volatile
    var isInitialized: Boolean = false
        private set

    /** Prepares the cipher for [context]'s application (slow in the SDK: call it off the main thread). */
    @JvmStatic
    fun initializeOnWorkerThread(context: Context) {
        isInitialized = true
    }
}

// Stand-in for AppsFlyer's optional LVL plug-in (com.appsflyer:lvl, Google Play licence
// verification; not served here). Only what the AppsFlyer SDK calls: checkLicense, which always
// refuses: the listener is told at once that the licence could not be verified (not licensed).
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {
    /** The answer the SDK's licence check waits for. */
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)

        fun onLvlFailure(error: Exception)
    }

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
        listener.onLvlFailure(Exception("AFLVL stand-in: not licensed (no licence verification here)"))
    }
}

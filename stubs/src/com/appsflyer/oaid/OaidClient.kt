// Stand-in for AppsFlyer's optional OAID plug-in (com.appsflyer:oaid, the Open Anonymous Device
// Identifier of Chinese Android builds; not served here). Only what the AppsFlyer SDK calls:
// fetch never finds an id, so it answers null.
package com.appsflyer.oaid

import android.content.Context

class OaidClient(context: Context) {
    private var logging = false

    fun setLogging(logging: Boolean) {
        this.logging = logging
    }

    /** No OAID provider here: always null. */
    fun fetch(): Info? = null

    /** An OAID and its limit-ad-tracking flag. */
    class Info(val id: String?, val lat: Boolean?)
}

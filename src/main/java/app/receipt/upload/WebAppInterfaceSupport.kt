package app.receipt.upload

import analytics2.AnalyticsHub
import com.braze.Braze

/** The Braze instance the analytics hub's Braze tracker logs to (the app-wide SDK instance). */
class BrazeHandle(val braze: Braze)

/** What WebAppInterface reads to log a page's custom Braze event directly. */
val AnalyticsHub.brazeManager: BrazeHandle
    get() = BrazeHandle(Braze.getInstance(appContext))

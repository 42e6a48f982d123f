// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer; not served here):
// the referrer details the AppsFlyer SDK reads once connected. The stand-in client never connects,
// so none is ever made.
package com.miui.referrer.api

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?
)

// Stand-in for the Kakao SDK (not served here): the settings the app hands the SDK at start-up
// (hosts, approval type, app identity). Nothing here calls the network.
package com.kakao.sdk.common.model

import android.content.Context
import android.os.Build
import java.util.Locale

/** Host names the API clients build their base URLs from. */
open class ServerHosts(
    open val kapi: String = "kapi.kakao.com",
    open val kauth: String = "kauth.kakao.com",
) {
    /** The API host. */
    fun a(): String = kapi

    /** The authorization host. */
    fun b(): String = kauth
}

/** Approval type sent with an authorization request; null sends none. */
open class ApprovalType(open var value: String? = null) {
    fun type(): String? = value
}

/** An extra identifier the app may add to the SDK's client header. */
open class SdkIdentifier(open var customIdentifier: String? = null)

interface ContextInfo {
    /** The client header ("KA") sent with every request. */
    fun a(): String
}

/** The application's identity: its app key and custom scheme, and the client header built from it. */
class ApplicationContextInfo(
    context: Context,
    val appKey: String,
    val customScheme: String,
    val sdkIdentifier: SdkIdentifier,
) : ContextInfo {
    val packageName: String = context.packageName
    private val appVersion: String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull() ?: ""

    override fun a(): String {
        val lang = Locale.getDefault().language
        val header = "os/android-${Build.VERSION.SDK_INT} lang/$lang device/${Build.MODEL} " +
            "android_pkg/$packageName app_ver/$appVersion"
        val extra = sdkIdentifier.customIdentifier
        return if (extra.isNullOrEmpty()) header else "$header $extra"
    }

    /** The app key. */
    fun b(): String = appKey

    /** The custom scheme redirects come back on. */
    fun c(): String = customScheme
}

/*
 * Runs as an OkHttp interceptor in one of two modes chosen by kind. Mode 0 throws
 * NoConnectionException when the active network reports no capabilities, and otherwise forwards a
 * rebuilt copy of the request. Any other kind sets User-Agent from the Android release and device
 * model, plus app details read from the package manager and an SDK tag when those can be read.
 * Both modes take the app context from ContextProvider and throw KoinException(3) when it is
 * unset.
 */
package app.network

import app.core.ContextProvider

import app.compat.HeaderValues

import app.support.KoinException
import app.support.StringUtils

import app.logging.LogHub
import app.logging.MessageSink

import app.errors.NoConnectionException

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class NetworkInterceptor(val kind: Int) : Interceptor {

    // 0: fails fast without an active network, 1: sets the User-Agent header
    override fun intercept(chain: Interceptor.Chain): Response {
        when (kind) {
            0 -> {
                val context = ContextProvider.appContext
                if (context == null) {
                    throw KoinException(3)
                }
                // "connectivity" is the standard Context.CONNECTIVITY_SERVICE name.
                val systemService = context.getSystemService("connectivity")
                if (systemService == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.net.ConnectivityManager")
                }
                val manager = systemService as ConnectivityManager
                // With no active network, activeNetwork is null and getNetworkCapabilities returns
                // null, so that case also counts as offline.
                if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                    throw NoConnectionException()
                }
                // Only a RealInterceptorChain is accepted; any other chain implementation throws
                // ClassCastException.
                val realChain = chain as RealInterceptorChain
                return realChain.proceed(realChain.request().newBuilder().build())
            }
            else -> {
                val realChain = chain as RealInterceptorChain
                val builder = realChain.request().newBuilder()
                val androidVersion = HeaderValues.sanitize("Android/" + Build.VERSION.RELEASE)
                val model = HeaderValues.sanitize("Model/" + Build.MODEL)
                val appInfo: String? = try {
                    val context = ContextProvider.appContext
                    if (context == null) {
                        throw KoinException(3)
                    }
                    val packageManager = context.packageManager
                    val packageInfo = packageManager.getPackageInfo(context.packageName, 448)
                    val sequence = packageInfo.applicationInfo!!.loadDescription(packageManager)
                    // The suffix is added only for a non-null description made wholly of ASCII
                    // letters and digits. For example, "abc12" gives ",appId:abc12", while "a b"
                    // gives no suffix.
                    val appIdSuffix = if (sequence != null && Regex("^[a-zA-Z0-9]*$").matches(sequence)) ",appId:" + sequence else ""
                    // API 28 and later read longVersionCode; older releases widen the int
                    // versionCode.
                    val versionCode: Long = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
                    // This yields a value shaped like "pkg/1.2(42,uid:10123,appId:abc12)" before
                    // sanitizing.
                    HeaderValues.sanitize(context.packageName + "/" + packageInfo.versionName + "(" + versionCode + ",uid:" + packageInfo.applicationInfo!!.uid + appIdSuffix + ")")
                } catch (e: PackageManager.NameNotFoundException) {
                    val messageSink: MessageSink = LogHub.sink
                    val localizedMessage = e.localizedMessage
                    messageSink.onPair("UserAgentFactory", localizedMessage)
                    null
                }
                val userAgent: String
                // The SDK tag is added only when app details were found; otherwise the header
                // carries just the Android version and model.
                if (appInfo != null && appInfo.length != 0) {
                    val sdkVersion = HeaderValues.sanitize("OAuthLoginMod/5.10.0")
                    userAgent = StringUtils.appendAndGet(StringBuilder().append(androidVersion).append(" ").append(model).append(" ").append(appInfo), " ", sdkVersion)
                } else {
                    userAgent = StringUtils.joinThree(androidVersion, " ", model)
                }
                // header replaces any User-Agent the request already carried.
                builder.header("User-Agent", userAgent)
                return realChain.proceed(builder.build())
            }
        }
    }
}

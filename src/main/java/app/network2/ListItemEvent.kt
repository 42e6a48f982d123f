/*
 * Routes bottom-sheet item events, WebView callbacks and Play services task completion to the
 * object held in target. Each method casts target to the type it needs: WebFragment for web
 * events, DeveloperModeFragment for item clicks and CountDownLatch for task completion. A target
 * of the wrong type throws ClassCastException at the first cast. Web URLs are sorted by scheme
 * into external app launches, intent handling, store links or in-page loads. Load and HTTP errors
 * from ignored hosts are dropped. Other errors go to Crashlytics after the page history has been
 * logged as breadcrumbs.
 */
package app.network2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView


import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.constants.Schemes
import jalvitro.mobile.domain.constants.WebUrl
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import jalvitro.mobile.ui.screen.webview.WebFragment

import java.util.concurrent.CountDownLatch








import app.logging.Logger2
import kotlin.system.exitProcess

import app.ui.binding.FilterChipsBinding

import app.navigation.DialogHelper

import analysis.error.ReceivedErrorException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import analysis.error.ReceivedHttpErrorException

import app.ui.layout.ItemClickListener

import webview.WebViewCallback

/**
 * target is typed Any? because each method reads it as a different type, so the caller must set it
 * to whatever type the invoked method expects.
 */
open class ListItemEvent(
    var target: Any?,
    val kind: Int,
) : OnCompleteListener<Any?>,
    ItemClickListener,
    WebViewCallback {

    /**
     * The fragment's binding must be a FilterChipsBinding, and its webView receives the user agent
     * as given, null included.
     */
    override fun onUserAgent(userAgent: String?) {
        ((target as WebFragment).binding as FilterChipsBinding).webView.setupUserAgent(userAgent)
    }

    override fun onItemSelected(item: Any?) {
        item as ListBottomSheetItem?
    }

    override fun onUrlLoading(url: String) {
        val webFragment = target as WebFragment
        // All prefix checks here are case-sensitive. For standard non-intent schemes an external
        // app is tried first, and if no app can handle the URL it goes to openIntentUrl instead.
        if (Schemes.SCHEME_STANDARDS_EXCEPT_INTENT.any { url.startsWith(it, false) }) {
            try {
                webFragment.launchScheme(url)
            } catch (e: ActivityNotFoundException) {
                webFragment.openIntentUrl(url)
            }
        } else if (url.startsWith(Schemes.SCHEME_INTENT, false)) {
            webFragment.openIntentUrl(url)
        } else if (Uri.parse(url).scheme == "market") {
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse(url))
                intent.setFlags(268435456)
                webFragment.requireContext().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val uri = Uri.parse(url)
                webFragment.loadUrl(null, "http://play.google.com/store/apps/${uri.host}?${uri.query}")
                try {
                    // The IllegalStateException catch keeps a failing Crashlytics call from
                    // escaping the URL handler.
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (ignored: IllegalStateException) {
                }
            }
        } else if (!url.contains("npg.nicepay.co.kr/issue", false)) {
            webFragment.loadUrl(null, url)
        }
    }

    override fun onLoad(value: String?) {
        // Null or empty values are ignored, so load only ever receives non-empty text.
        if (!value.isNullOrEmpty()) {
            (target as WebFragment).load(value)
        }
    }

    override fun onItemClick(item: Any?) {
        val listItem = item as ListBottomSheetItem
        val developerModeFragment = target as DeveloperModeFragment
        val viewModel = developerModeFragment.navigator
        val endpoint = developerModeFragment.getString(listItem.title)
        // The tapped item's title text is matched against the endpoints' titles; with no match, nothing
        // changes and no dialog appears.
        val endpointEnv = Constants.EndpointEnv.makeAllEndpoint()
            .firstOrNull { developerModeFragment.getString(it.stringRes).contentEquals(endpoint) }
        if (endpointEnv != null) {
            val preferences = viewModel.preferences
            // The overrides are written after reset, so whatever reset clears, these two keys end
            // up holding the chosen endpoint's URLs.
            preferences.reset()
            val baseApiUrl = endpointEnv.baseApiUrl
            val baseFrontUrl = endpointEnv.baseFrontUrl
            val sharedPreferences = preferences.prefs
            sharedPreferences.edit().putString("override_base_api_url", baseApiUrl).apply()
            sharedPreferences.edit().putString("override_base_front_url", baseFrontUrl).apply()
            // Confirming the dialog ends the process with status 0. The message asks the user to
            // start the app again, and the stored overrides stay in SharedPreferences for that
            // next run.
            viewModel.showOneButtonDialog(
                message = "앱을 종료합니다. 다시 실행해 주세요!",
                onConfirm = { exitProcess(0) },
            )
        }
    }

    override fun isAttached(): Boolean {
        return (target as WebFragment).isAdded
    }

    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?,
    ) {
        val url = webResourceRequest?.url
        // Each ignored host is matched as a substring of the request host, so an ignored
        // "example.com" also silences "cdn.example.com". A null URL or host never matches, so the
        // error is reported.
        for (ignoredHost in WebUrl.IGNORE_ERROR_HOSTS) {
            if (url != null) {
                val host = url.host
                if (host != null && host.contains(ignoredHost, false)) {
                    return
                }
            }
        }
        val currentUrl = webResourceRequest?.url
        // Previous URL comes from the WebView itself. Current URL is the failed request's URL,
        // which can be a subresource rather than the page.
        val previousUrl = webView?.url
        val errorCode = webResourceError?.errorCode
        val userAgentString = webView?.settings?.userAgentString
        val description = webResourceError?.description
        val message = """
                        WebView Error
                        Current URL: $currentUrl
                        Previous URL: $previousUrl
                        Error Code: $errorCode
                        User Agent: $userAgentString
                        Description: $description
                    """.trimIndent()
        // History lines are sent as Crashlytics log breadcrumbs before the exception is recorded,
        // so they are attached to that report. Empty lines are skipped.
        for (line in (target as WebFragment).getWebHistory(webView)) {
            if (!TextUtils.isEmpty(line)) {
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $line")
                } catch (ignored: IllegalStateException) {
                }
            }
            Logger2.f(arrayOf<Any>())
        }
        Logger2.f(arrayOf<Any>())
        // The report is non-fatal: the exception is only recorded and never thrown.
        val failure = ReceivedErrorException(message)
        try {
            FirebaseCrashlytics.getInstance().recordException(failure)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun onResult(value: String?) {
        // A null result is not submitted, but the log call below runs either way.
        if (value != null) {
            (target as WebFragment).viewModel.submit(value)
        }
        Logger2.d(arrayOf<Any>())
    }

    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    override fun onReceivedHttpError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceResponse: WebResourceResponse?,
    ) {
        val url = webResourceRequest?.url
        // This uses the same substring host filter as onReceivedError, and a matching host skips
        // reporting entirely.
        for (ignoredHost in WebUrl.IGNORE_ERROR_HOSTS) {
            if (url != null) {
                val host = url.host
                if (host != null && host.contains(ignoredHost, false)) {
                    return
                }
            }
        }
        val previousUrl = webView?.url
        val statusCode = webResourceResponse?.statusCode
        val userAgentString = webView?.settings?.userAgentString
        val reasonPhrase = webResourceResponse?.reasonPhrase
        // Here Status Code and Reason come from the response, so a null response prints null for
        // both.
        val message = """
                        WebView HTTP Error
                        Current URL: $url
                        Previous URL: $previousUrl
                        Status Code: $statusCode
                        User Agent: $userAgentString
                        Reason: $reasonPhrase
                    """.trimIndent()
        for (line in (target as WebFragment).getWebHistory(webView)) {
            if (!TextUtils.isEmpty(line)) {
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $line")
                } catch (ignored: IllegalStateException) {
                }
            }
            Logger2.f(arrayOf<Any>())
        }
        Logger2.f(arrayOf<Any>())
        val failure = ReceivedHttpErrorException(message)
        try {
            FirebaseCrashlytics.getInstance().recordException(failure)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun onExternalUrl(url: String) {
        val webFragment = target as WebFragment
        // Unlike onUrlLoading, no scheme check is made. Every URL is first offered to an external
        // app and falls back to openIntentUrl when none can handle it.
        try {
            webFragment.launchScheme(url)
        } catch (e: ActivityNotFoundException) {
            webFragment.openIntentUrl(url)
        }
    }

    override fun onValueChanged(value: String?) {
        Logger2.d(arrayOf<Any>())
        val state = (target as WebFragment).viewModel.pageState
        // The loop rereads the value and retries compareAndSet until it succeeds, so the state
        // ends as value even if another writer changes it in between.
        do {
            val current = state.value
        } while (!state.compareAndSet(current, value))
    }
}

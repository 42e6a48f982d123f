/*
 * Implements error-reporting and meta-tag listener callbacks for a web page; the callbacks treat
 * [payload] as an AppleWebFragment, and [kind] only affects toString. A loaded page whose host
 * matches APPLE and carries a token query parameter passes that token to the fragment as an
 * "apple" fragment result and then closes its navigator. Navigation starts are forwarded to the
 * fragment's navigator, and navigation counts as enabled only while the fragment is added. The
 * remaining callbacks do nothing.
 */
package app.bridge

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.input.ErrorReporter

import jalvitro.mobile.ui.screen.webview.AppleWebFragment

import java.util.Locale

import webview.MetaTagListener

/** Shared implementation of several callbacks; [kind] selects which behaviour applies to [payload]. */
class DispatchHolder(
    @JvmField var payload: Any?,
    @JvmField val kind: Int,
) : ErrorReporter, MetaTagListener {

    /**
     * A name-only instance gets kind 11, the one case where toString returns the payload itself.
     */
    constructor(name: String) : this(name, 11)

    override fun openStandardScheme(url: String) = Unit
    override fun openPaymentApp(url: String) = Unit
    override fun onPageLoaded(url: String?) {
        if (url.isNullOrEmpty()) return

        val uri = Uri.parse(url)
        // Uppercasing with Locale.ROOT makes the match case-insensitive and independent of the
        // device locale, so "apple" and "Apple" both pass; a URL without a host never matches.
        if (uri.host?.uppercase(Locale.ROOT) == "APPLE") {
            val token = uri.getQueryParameter("token")
            if (token != null) {
                val result = bundleOf(Pair("apple", token))
                val fragment = payload as AppleWebFragment
                fragment.setFragmentResult("apple", result)
                // The navigator is closed only after the result is set; a matching host without a
                // token leaves the page open.
                fragment.navigator.close()
            }
        }
    }
    override fun isNavigationEnabled(): Boolean = (payload as AppleWebFragment).isAdded

    override fun onLoadError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) = Unit
    override fun onNavigationStarted(url: String?) {
        if (url != null) {
            (payload as AppleWebFragment).navigator.handleUrl(url)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) = Unit

    override fun openAppScheme(url: String) = Unit

    override fun onPageLoadStarted(url: String?) = Unit

    fun onDestroy() = Unit
    override fun toString(): String = when (kind) {
        11 -> payload as String
        else -> super.toString()
    }
}

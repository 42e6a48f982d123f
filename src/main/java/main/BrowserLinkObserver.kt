package main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.deeplink.AppNavigator
import app.dialog.ExternalBrowserAction
import app.dialog.InappBrowserAction
import app.dialog.UrlActionHolder
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the browser actions posted on UrlActionHolder: an in-app link in the web screen, an
 * external one in the device's browser. A device without a browser opens nothing.
 */
class BrowserLinkObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        UrlActionHolder.events.collect { action ->
            when (action) {
                is InappBrowserAction -> AppNavigator.openWebPage(action.url)
                is ExternalBrowserAction -> try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}

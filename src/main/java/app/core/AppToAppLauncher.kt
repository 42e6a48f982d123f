package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import jalvitro.mobile.domain.model.web.AppToAppParams

/** Opens another app for an APPTOAPP link of a web page. */
object AppToAppLauncher {
    private const val NAVER_MAP_PACKAGE = "com.nhn.android.nmap"

    /**
     * Opens the route to the params' place in Naver Map; without the app, the Naver search page of
     * the route opens in the browser.
     */
    fun openNaverMap(context: Context, params: AppToAppParams) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(params.existNaverMapScheme()))
            .setPackage(NAVER_MAP_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(params.notExistNaverMapUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

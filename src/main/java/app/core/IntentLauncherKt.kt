/*
 * Starts dial and map intents from a Context and resolves child paths. Dial failures are reported
 * to Crashlytics and returned as a Result. A map launch falls back from the app scheme to a web
 * URL.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import app.paths.FilePath
import app.paths.PathUtils
import jalvitro.mobile.domain.model.web.AppToAppParams

fun FilePath.resolveChild(childName: String): FilePath {
    return this.child(PathUtils.fromString(childName))
}

fun dialPhone(context: Context, phoneNumber: String): Result<Unit> {
    return runCatching {
        // An empty number falls back to the fixed default number instead of opening an empty
        // dialer.
        val scheme = if (phoneNumber.isNotEmpty()) {
            "tel://$phoneNumber"
        } else {
            "tel://01012345678"
        }

        // ACTION_DIAL only opens the dialer with the number filled in; any failure, such as no
        // matching activity, becomes a failed Result.
        context.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse(scheme))
        )
    }.onFailure { exception ->
        try {
            // If Firebase is not initialized, getInstance throws IllegalStateException; it is
            // swallowed so reporting never hides the original failure.
            CrashlyticsLogger.getInstance().recordException(exception)
        } catch (e: IllegalStateException) {
        }
    }
}

fun openNaverMap(context: Context, params: AppToAppParams) {
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(params.existNaverMapScheme())).also {
                it.addCategory(Intent.CATEGORY_BROWSABLE)
            }
        )
    } catch (e: Exception) {
        // The web fallback is not guarded, so any exception it throws reaches the caller.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(params.notExistNaverMapUrl()))
        )
    }
}

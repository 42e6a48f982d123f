/*
 * For a pull-to-refresh, this suspend step records a fixed Crashlytics breadcrumb and then asks
 * the home view model to refresh.
 */
package app.ui.actions

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

internal class LogHomeRefresh(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        "Home Refresh Type : PullToRefresh".let { message ->
            if (!TextUtils.isEmpty(message)) {
                // getInstance throws IllegalStateException when Firebase is uninitialised, and
                // catching it lets the refresh still run.
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
                } catch (e: IllegalStateException) {
                }
            }
        }
        viewModel.refreshHome()
    }
}

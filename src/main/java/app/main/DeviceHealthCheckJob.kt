/*
 * Runs startup health checks. It tags Crashlytics with the device's ANDROID_ID and waits for the
 * Firebase Installations ID. Only when that ID is non-null does it read the server health value
 * from remote config, and it passes any non-null value to viewModel.checkServerHealth.
 * Installation failures are reported along with whether a cellular or Wi-Fi transport is active,
 * and any other exception is reported as it is. When retryOnFailure is set,
 * setDefaultLocation(null) runs at the end in every case.
 */
package app.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import com.google.firebase.installations.FirebaseInstallationsException as InstallationsException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import com.google.firebase.installations.FirebaseInstallations as InstallationIdSource

class DeviceHealthCheckJob(
    private val viewModel: MainViewModel,
    private val retryOnFailure: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val deviceId: String = Settings.Secure.getString(
                viewModel.appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            try {
                // An IllegalStateException from tagging is only printed, so the installation ID
                // lookup below still runs.
                CrashlyticsLogger.getInstance().setCustomKey("device_id", deviceId ?: "")
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

            // await suspends until the Installations task finishes, and a failed task throws its
            // exception into the catch blocks below.
            val firebaseInstallationId: String? =
                InstallationIdSource.getInstance().id.await()

            if (firebaseInstallationId != null) {
                val healthRS = viewModel.remoteConfigReader.getServerHealth()
                if (healthRS != null) {
                    viewModel.checkServerHealth(healthRS)
                }
            }
        } catch (e: InstallationsException) {
            // 셀룰러 또는 Wi-Fi 연결 여부를 함께 보고
            val manager = viewModel.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities: NetworkCapabilities? = manager.getNetworkCapabilities(manager.activeNetwork)
            // Example: with no active network the capabilities are null, which gives false, and an
            // active network that has only an Ethernet transport also gives false.
            val isNetworkConnected = networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            val report = IllegalStateException(
                "FirebaseInstallationsException -> NetworkConnected: $isNetworkConnected\n ${e.message}"
            )
            try {
                CrashlyticsLogger.getInstance().recordException(report)
            } catch (ignored: IllegalStateException) {
            }
            e.printStackTrace()
        } catch (e: Exception) {
            try {
                CrashlyticsLogger.getInstance().recordException(e)
            } catch (ignored: IllegalStateException) {
            }
            e.printStackTrace()
        } finally {
            // Runs after success, after either catch, and on cancellation.
            if (retryOnFailure) {
                viewModel.setDefaultLocation(null)
            }
        }
    }
}

package app.support2

import android.content.Context
import android.content.pm.PackageManager
import app.appbar.AppBarCloseBinding
import app.database.TransactionRunner
import app.logging.LogLevel
import app.prefs.PreferenceProvider
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.s_2

/*
 * Members that were merged into AbstractLogger but are no part of the dialog base, moved here
 * unchanged because they name classes the tree lacks (a log level enum, a transaction runner,
 * firebase-messaging package-private internals, a list of invalid device ids). Not compiled.
 */
abstract class LevelLogger {

    abstract fun log(lvl: LogLevel, msg: String)

    /**
     * Passes every level that is not below NONE in LogLevel's ordering, so by default only levels
     * ordered before NONE are dropped.
     */
    open fun isLoggable(lvl: LogLevel): Boolean = LogLevel.NONE.compareTo(lvl) <= 0
    open fun debug(msg: String) {
        logIfEnabled(LogLevel.DEBUG, msg)
    }

    open fun logIfEnabled(lvl: LogLevel, msg: String) {
        if (isLoggable(lvl)) log(lvl, msg)
    }
}

object AbstractLoggerStatics {
    suspend fun runInTransaction(db: TransactionRunner, body: suspend (Any?) -> Any?): Any? {
        return db.runTransaction { body(it) }
    }

    fun initNotificationProxy(context: Context){
        val prefs = PreferenceProvider.getPreferences(context)
        val isInitialized = prefs.getBoolean(
            "proxy_notification_initialized", false)

        // Nothing is done once the stored flag is true; a missing flag reads as false.
        if (isInitialized) {
            return
        }
        // Delegation stays enabled unless the manifest meta-data turns it off.
        val isEnabled = try {
            val applicationContext = context.applicationContext
            val appInfo = applicationContext.packageManager?.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA
            )
            val metaData = appInfo?.metaData
            if (metaData != null && metaData.containsKey(
                    "firebase_messaging_notification_delegation_enabled")) {
                metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
            } else {
                true
            }

        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package info counts as enabled, the same as absent meta-data.
            true
        }


        // Below Android Q no work runs; from Q on s_2 runs with the resolved flag.
        if (!PlatformVersion.isAtLeastQ()) {
            Tasks.forResult(null as Void?)
        } else {
            TaskCompletionSource<Void>().also { taskCompletionSource ->

                s_2(context, isEnabled, taskCompletionSource).run()
            }.task
        }
    }

    fun isValidDeviceId(deviceId: String): Boolean {
        // An empty id is rejected as well as any listed invalid id.
        return deviceId.length != 0 && !AppBarCloseBinding.INVALID_DEVICE_IDS.contains(deviceId)
    }
}

/*
 * Restarts the app: after a short delay it builds a task-clearing intent for the package's launch
 * activity, starts it and kills the current process.
 */
package app.main

import android.content.Intent
import android.content.pm.PackageManager
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

internal suspend fun MainActivity.restartAppTask(): Nothing {
    delay(100)

    val packageManager: PackageManager = packageManager

    val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
    val componentName = intent?.component

    val mainIntent = Intent.makeRestartActivityTask(componentName)

    startActivity(mainIntent)

    exitProcess(0)
}

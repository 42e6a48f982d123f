/*
 * Launches the location permission request, and does nothing while locationPermissionLauncher is
 * null.
 */
package app.main

import app.remoteconfig.locationPermissions
import jalvitro.mobile.ui.MainActivity

internal suspend fun MainActivity.requestPermissionCoroutine() {
    locationPermissionLauncher?.launch(locationPermissions)
}

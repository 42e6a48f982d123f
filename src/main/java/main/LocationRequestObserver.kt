package main

import app.dialog.EventBus
import app.dialog.Permission
import app.main.MainCallbackAction
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Re-checks the location permission whenever a screen posts a Permission request; this time a
 * denial shows the error (onCreate's check keeps it silent).
 */
class LocationRequestObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.filterIsInstance<Permission>().collect {
            activity.checkLocationPermission(MainCallbackAction(activity, 1), true)
        }
    }
}

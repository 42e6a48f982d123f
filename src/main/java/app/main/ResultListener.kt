package app.main

import permission.PermissionState

/**
 * Receives the result of the location permission request that [jalvitro.mobile.ui.MainActivity]
 * runs; the screen that asked registers itself as the activity's observer.
 */
interface ResultListener {
    fun onResult(state: PermissionState)
}

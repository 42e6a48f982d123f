package app.core

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Shared holder of the LINE login activity-result launcher. The screen that offers LINE login
 * registers it each time its view is created, replacing the previous one; the login flows launch
 * the LINE login intent through it.
 */
object LineLoginLaunchers {
    lateinit var lineLoginLauncher: ActivityResultLauncher<Intent>

    /** The same launcher, under the name the find-id and my-info screens assign it by. */
    var launcher: ActivityResultLauncher<Intent>
        get() = lineLoginLauncher
        set(value) {
            lineLoginLauncher = value
        }
}

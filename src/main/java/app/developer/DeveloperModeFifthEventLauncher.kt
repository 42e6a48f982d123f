/*
 * Runs the fifth-event observer while the fragment's lifecycle is at least CREATED, and cancels it
 * when that ends.
 */
package app.developer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

public suspend fun DeveloperModeFifthEventLauncher(fragment: DeveloperModeFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { DeveloperModeFifthEventObserver(fragment) }
}

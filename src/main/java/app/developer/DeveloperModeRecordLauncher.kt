/*
 * Runs the record-event observer while the fragment's lifecycle is at least CREATED, and cancels
 * it when that ends.
 */
package app.developer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

public suspend fun DeveloperModeRecordLauncher(fragment: DeveloperModeFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { DeveloperModeRecordObserver(fragment) }
}

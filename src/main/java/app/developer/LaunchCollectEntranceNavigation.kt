/*
 * Collects entrance navigation only while the fragment is at least STARTED and restarts it after
 * each stop.
 */
package app.developer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

suspend fun DeveloperModeFragment.launchCollectEntranceNavigation() =
    repeatOnLifecycle(Lifecycle.State.STARTED) { collectEntranceNavigation() }

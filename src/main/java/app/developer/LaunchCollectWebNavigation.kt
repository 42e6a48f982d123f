/*
 * Restarts web navigation collection whenever the fragment reaches CREATED and cancels it when the
 * fragment falls below that state.
 */
package app.developer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

suspend fun DeveloperModeFragment.launchCollectWebNavigation() =
    repeatOnLifecycle(Lifecycle.State.CREATED) { collectWebNavigation() }

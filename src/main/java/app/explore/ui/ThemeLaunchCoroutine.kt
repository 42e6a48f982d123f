/*
 * Runs the app-bar collection each time the fragment reaches CREATED, cancels it below that state,
 * and restarts it on return.
 */
package app.explore.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment

suspend fun launchThemeCollect(fragment: ExploreThemeDetailFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectThemeState(fragment)
    }
}

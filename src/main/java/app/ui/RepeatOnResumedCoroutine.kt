/*
 * Each time the fragment reaches RESUMED, this registers the loading-status observer again,
 * suspending until the fragment is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun repeatOnResumed(fragment: BaseFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeLoadingStatus(fragment)
    }
}

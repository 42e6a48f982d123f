/*
 * Collects navigate-up events only while the fragment is STARTED. repeatOnLifecycle cancels
 * collection on stop and relaunches it on the next start.
 */
package app.findid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

suspend fun launchEventCollection(fragment: FindIdCompleteFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectEvents(fragment)
    }
}

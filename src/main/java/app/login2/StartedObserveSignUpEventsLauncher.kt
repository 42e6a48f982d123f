/*
 * Collects sign-up events while the fragment is at least STARTED, cancelling the collection below
 * that state and restarting it on the next start.
 */
package app.login2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.start.StartFragment

suspend fun startedObserveSignUpEvents(fragment: StartFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { observeSignUpEvents(fragment) }
}

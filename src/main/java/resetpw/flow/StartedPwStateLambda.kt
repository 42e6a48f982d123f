/*
 * Restarts the pwState collection on every STARTED state and suspends until the fragment's
 * lifecycle is destroyed.
 */
package resetpw.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment

internal suspend fun startedPwStateLambda(fragment: ResetPwFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { collectPwStateLambda(fragment) }
}

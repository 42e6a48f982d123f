/*
 * Runs the pwFlow collection each time the fragment reaches STARTED and cancels it when the
 * fragment drops below STARTED.
 */
package resetpw.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment

internal suspend fun startedPwFlowLambda(fragment: ResetPwFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { collectPwFlowLambda(fragment) }
}

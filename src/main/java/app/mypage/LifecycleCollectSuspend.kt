/*
 * While the fragment is at least CREATED, collects its certify events, restarting the collection
 * whenever it comes back to CREATED.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.ByeCertifyFragment

private suspend fun ByeCertifyFragment.lifecycleCollectSuspend() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        observeCertifyStateSuspend()
    }
}

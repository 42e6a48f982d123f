/*
 * Runs SettingRenderer for the fragment whenever it is at least STARTED, cancels it on stop and
 * starts it afresh on the next start.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MySettingFragment
import kotlinx.coroutines.CoroutineScope

class SettingFlowLauncher(
    private val fragment: MySettingFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, SettingRenderer(fragment))
    }
}

/*
 * Calls collectNotiSettings for the fragment inside a repeatOnLifecycle block at CREATED, so that
 * collection is cancelled once the fragment's lifecycle is destroyed.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment
import kotlinx.coroutines.CoroutineScope

class NotiSettingViewLauncher(
    private val fragment: MyNotiSettingFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { collectNotiSettings(fragment) }
    }
}

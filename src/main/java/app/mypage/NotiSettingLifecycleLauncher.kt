/*
 * Collects notification setting state from when the fragment is created until it is destroyed,
 * rather than stopping on each stop as coupon collection does.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment

internal class NotiSettingLifecycleLauncher(private val fragment: MyNotiSettingFragment) {
    suspend fun launch() = fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        NotiSettingStateCollector(fragment).collectNotiSettings()
    }
}

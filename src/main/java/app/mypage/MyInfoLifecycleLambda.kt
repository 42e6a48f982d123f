/*
 * Collects the fragment's navigator events only while its lifecycle is at least STARTED, passing
 * each one to a DispatchCollector built with the fragment and 12.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.my.MyInfoFragment

suspend fun MyInfoLifecycleLambda(
    fragment: MyInfoFragment,
) {
    with(fragment) {
        navigator.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect(DispatchCollector(this, 12))
    }
}

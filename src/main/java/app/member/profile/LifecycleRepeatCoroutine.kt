package app.member.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

/**
 * Suspends until the fragment is destroyed, restarting the collector each time the fragment
 * reaches CREATED.
 */
internal suspend fun repeatWhenCreated(fragment: ForeignUserInfoUpdateFragment) {
    // The fragment itself is the lifecycle owner here, not its view lifecycle owner.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { UiEventCollector(fragment).collect() }
}

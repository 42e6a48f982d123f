/*
 * Calls TorteNixCreatedBlock with this fragment each time its lifecycle reaches CREATED, and
 * cancels that work when the lifecycle falls below it.
 */
package app.tortenix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment

suspend fun TorteNixFragment.launchCreatedBlock() {
    repeatOnLifecycle(Lifecycle.State.CREATED) { TorteNixCreatedBlock(fragment = this@launchCreatedBlock) }
}

/*
 * Streams pwState into a kind-0 collector, which applies each Boolean to the first password
 * field's visibility.
 */
package resetpw.flow

import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment

internal suspend fun collectPwStateLambda(fragment: ResetPwFragment) {
    val `this` = fragment
    `this`.viewModel25.value.pwState.collect(ResetPwCollector(`this`, 0))
}

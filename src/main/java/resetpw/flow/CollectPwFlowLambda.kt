/*
 * Streams the view model's pwFlow into a kind-1 collector, which applies each Boolean to the
 * second password field's visibility.
 */
package resetpw.flow

import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment

internal suspend fun collectPwFlowLambda(fragment: ResetPwFragment) {
    val `this` = fragment
    `this`.viewModel25.value.pwFlow.collect(ResetPwCollector(`this`, 1))
}

/*
 * Collects pwResult with a kind-2 collector, so each emitted value is treated as a navigation
 * destination id.
 */
package resetpw.flow

import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment

internal suspend fun collectPwResultLambda(fragment: ResetPwFragment) {
    val `this` = fragment
    val subject = `this`.viewModel25.value.pwResult
    subject.collect(ResetPwCollector(`this`, 2))
}

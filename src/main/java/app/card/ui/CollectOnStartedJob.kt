/*
 * Runs PaymentMethodRefreshCoroutine whenever the fragment is at least STARTED, cancelling it when
 * it drops below.
 */
package app.card.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.card.PaymentMethodFragment

internal suspend fun PaymentMethodFragment.collectOnStartedJob() {
    repeatOnLifecycle(Lifecycle.State.STARTED, PaymentMethodRefreshCoroutine(this))
}

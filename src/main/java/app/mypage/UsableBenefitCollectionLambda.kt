/*
 * Runs UsableBenefitCreatedLambda again whenever the fragment's own lifecycle (not its view
 * lifecycle) reaches CREATED, and cancels it when the fragment is destroyed.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.UsableBenefitCollectionFragment

suspend fun UsableBenefitCollectionLambda(
    fragment: UsableBenefitCollectionFragment,
) {
    with(fragment) {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            UsableBenefitCreatedLambda(fragment = fragment)
        }
    }
}

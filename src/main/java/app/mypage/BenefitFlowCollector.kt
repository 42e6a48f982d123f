/*
 * Collects the fragment's view-model UI state until cancelled, passing each value to
 * BenefitStateCollector built with argument 1.
 */
package app.mypage

import jalvitro.mobile.ui.screen.my.UsableBenefitCollectionFragment
import app.mypage.BenefitCollector as BenefitStateCollector

class BenefitFlowCollector(private val fragment: UsableBenefitCollectionFragment) {

    suspend operator fun invoke(): Nothing {
        fragment.viewModel.uiState.collect(BenefitStateCollector(fragment, 1))
    }
}

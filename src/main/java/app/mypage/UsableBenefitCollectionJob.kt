package app.mypage

import jalvitro.mobile.ui.screen.my.UsableBenefitCollectionFragment

class UsableBenefitCollectionJob(
    val fragment: UsableBenefitCollectionFragment,
) {

    /**
     * Suspends for as long as the benefit flow is collected. Cancel the calling coroutine to stop.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel
        viewModel.usableBenefitFlowHolder.collect(BenefitCollector(fragment, 0))
    }

    /** The same job as [collect], in the call form BenefitStateObserver uses. */
    suspend operator fun invoke() = collect()
}

package app.menu

import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel as AuthViewModel
import app.explore.FragmentFlowCollector
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment

/**
 * [AuthViewModel.verifiedFlow]를 수집하고 [FragmentFlowCollector]를 실행합니다.
 * @param viewModel 인증 화면의 데이터를 다루는 [AuthViewModel]입니다.
 * @param fragment 인증 화면의 역할을 하는 [IxviNixAuthFragment]입니다.
 */
internal class IxviNixAuthVerifiedCollector(
    private val viewModel: AuthViewModel,
    private val fragment: IxviNixAuthFragment,
) {

    /**
     * Suspends until verifiedFlow completes or the caller is cancelled. Every value goes to one
     * FragmentFlowCollector created for this run.
     */
    private suspend fun run() = viewModel.verifiedFlow.collect(
        collector = FragmentFlowCollector(fragment, 1)
    )

    suspend operator fun invoke() = run()
}

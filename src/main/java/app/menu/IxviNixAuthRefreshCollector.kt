package app.menu

import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel as AuthViewModel
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment

/**
 * [AuthViewModel.refreshFlow]를 수집하고 [IxviNixAuthEventCollector]를 실행합니다.
 * @param viewModel 인증 화면의 데이터를 다루는 [AuthViewModel]입니다.
 * @param fragment 인증 화면의 역할을 하는 [IxviNixAuthFragment]입니다.
 */
internal class IxviNixAuthRefreshCollector(
    private val viewModel: AuthViewModel,
    private val fragment: IxviNixAuthFragment,
) {

    /**
     * Every refreshFlow emission takes the VERIFIED branch, which calls goToMainActivityAndFinish
     * on the fragment.
     */
    private suspend fun run() = viewModel.refreshFlow.collect(
        collector = IxviNixAuthEventCollector(
            fragment = fragment,
            type = IxviNixAuthEventCollector.VERIFIED
        )
    )

    suspend operator fun invoke() = run()
}

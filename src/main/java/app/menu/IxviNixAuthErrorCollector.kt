package app.menu

import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel as AuthViewModel
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment

/**
 * [AuthViewModel.errorFlow]를 수집하고 [IxviNixAuthEventCollector]를 실행합니다.
 * @param viewModel 인증 화면의 데이터를 다루는 [AuthViewModel]입니다.
 * @param fragment 인증 화면의 역할을 하는 [IxviNixAuthFragment]입니다.
 */
internal class IxviNixAuthErrorCollector(
    private val viewModel: AuthViewModel,
    private val fragment: IxviNixAuthFragment,
) {

    /**
     * Every errorFlow emission takes the ERROR branch, which tries a phone call and shows a dialog
     * only if it fails.
     */
    private suspend fun run() = viewModel.errorFlow.collect(
        collector = IxviNixAuthEventCollector(
            fragment = fragment,
            type = IxviNixAuthEventCollector.ERROR
        )
    )

    suspend operator fun invoke() = run()
}

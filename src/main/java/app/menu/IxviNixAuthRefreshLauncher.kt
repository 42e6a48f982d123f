package app.menu

import kotlinx.coroutines.CoroutineScope
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel as AuthViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment

/**
 * 인증 화면이 [Lifecycle.State.STARTED]인 동안 [IxviNixAuthRefreshCollector]를 실행해서 [AuthViewModel.refreshFlow]를 수집합니다.
 * @param fragment 인증 화면의 역할을 하는 [IxviNixAuthFragment]입니다.
 * @param viewModel 인증 화면의 데이터를 다루는 [AuthViewModel]입니다.
 */
internal class IxviNixAuthRefreshLauncher(
    private val fragment: IxviNixAuthFragment,
    private val viewModel: AuthViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Stopping cancels collection. A refresh emitted while below STARTED is acted on only if
     * refreshFlow replays it.
     */
    private suspend fun run() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        IxviNixAuthRefreshCollector(viewModel = viewModel, fragment = fragment).invoke()
    }

    override suspend fun invoke(scope: CoroutineScope) = run()
}

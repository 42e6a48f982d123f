package app.menu

import kotlinx.coroutines.CoroutineScope
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel as AuthViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment

/**
 * 인증 화면이 [Lifecycle.State.STARTED]인 동안 [IxviNixAuthVerifiedCollector]를 실행해서 [AuthViewModel.verifiedFlow]를 수집합니다.
 * @param fragment 인증 화면의 역할을 하는 [IxviNixAuthFragment]입니다.
 * @param viewModel 인증 화면의 데이터를 다루는 [AuthViewModel]입니다.
 */
internal class IxviNixAuthVerifiedLauncher(
    private val fragment: IxviNixAuthFragment,
    private val viewModel: AuthViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaving STARTED cancels collection and a new collector starts on return. Values emitted
     * while stopped are seen only if verifiedFlow replays them.
     */
    private suspend fun run() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        IxviNixAuthVerifiedCollector(viewModel = viewModel, fragment = fragment).invoke()
    }

    override suspend fun invoke(scope: CoroutineScope) = run()
}

package app.mypage

import app.my.card.MyInfoSnSToggleCell
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block EnableStateLambda launches for an unlinked account: starts that account's
 * provider login ([providerLoginSuspend]), as MyInfoSnsViewModel.onToggle does. [continuation] is the
 * unused frame slot the caller passes (null).
 */
class ProviderLoginSuspend(
    private val viewModel: MyInfoSnsViewModel,
    private val cell: MyInfoSnSToggleCell,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.providerLoginSuspend(cell)
    }
}

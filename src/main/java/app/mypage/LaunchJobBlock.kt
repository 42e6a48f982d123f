package app.mypage

import app.my.card.MyInfoSnSToggleCell
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job a SNS toggle tap launches in the account screen's viewModelScope (ActionDispatcher
 * kind 22), built as a suspend lambda (owner, cell, completion): as [MyInfoSnsViewModel.onToggle],
 * a linked account is unlinked and an unlinked one starts the provider's login.
 */
class LaunchJobBlock(
    private val viewModel: MyInfoSnsViewModel,
    private val cell: MyInfoSnSToggleCell,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (cell.account.enable.value == true) {
            DeleteSnsAccountCoroutine(viewModel, cell).run()
        } else {
            viewModel.providerLoginSuspend(cell)
        }
    }
}

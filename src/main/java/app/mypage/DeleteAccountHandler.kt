/*
 * Chooses where the withdrawal flow goes by running the withdrawal check use case and reading its
 * Result. A true check navigates to one destination; a false check or a failure sends the
 * page-visit attribution and navigates to the other.
 */
package app.mypage

import jalvitro.mobile.domain.attribution.AttributionKeys
import app.mypage.MyInfoSnsViewModel as MyInfoViewModel

class DeleteAccountHandler(private val viewModel: MyInfoViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form MyInfoBinding's withdrawal click builds (with no completion). */
    constructor(viewModel: MyInfoViewModel, completion: kotlin.coroutines.Continuation<Unit>?) : this(viewModel)


    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val vm = viewModel
        val result = vm.withdrawalCheckUseCase()
        result.onSuccess {
            if (it) {
                vm.navigate(2131361971)
            } else {
                vm.sendAttribution(AttributionKeys.WITHDRAW_DeleteMyAccountPageVisit)
                vm.navigate(2131361888)
            }
        }
        // A failure takes the same attribution and destination as a false check, so the user is
        // never left without navigation.
        result.onFailure {
            vm.sendAttribution(AttributionKeys.WITHDRAW_DeleteMyAccountPageVisit)
            vm.navigate(2131361888)
        }
    }
}

package app.devtools

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.diff.DiffListAdapter
import app.mypage.MemberReportLoader
import app.mypage.MyPageViewModel
import app.mypage.ReportMembersViewModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import kotlinx.coroutines.launch

/**
 * Lambdas over one owner merged into one class; [kind] picks the job of each construction site.
 * Lazy sites take their value from [create].
 */
class ActionRunner @JvmOverloads constructor(
    private val owner: Any,
    private val kind: Int = 0,
    private val mediator: MediatorLiveData<Any>? = null,
) : () -> Unit {

    /** MyPageViewModel: recomputes the merged state that [mediator] carries. */
    constructor(owner: Any, mediator: MediatorLiveData<Any>) : this(owner, -1, mediator)

    /** The value a lazy site wants: kind 1 is InfoBottomSheetViewModel.fifthLazy's list source. */
    fun create(): Any? = when (kind) {
        1 -> DiffListAdapter<Any>(HashDiffItemCallback())
        else -> invoke()
    }

    override fun invoke() {
        when (kind) {
            // MyPageViewModel: the withdraw screen's continue card is enabled once a reason was tapped
            // (isBusy) and the agreement is checked (isRefreshing). Guess: nothing sets isEnabled, the
            // third flag feeding the mediator, so it is not required.
            -1 -> {
                val vm = owner as MyPageViewModel
                mediator?.value = vm.isBusy.value == true && vm.isRefreshing.value == true
            }
            // ReportMembersViewModel's paging listener: load the next page with the owner's loader.
            27 -> {
                val vm = owner as ReportMembersViewModel
                vm.viewModelScope.launch { MemberReportLoader(vm)() }
            }
            // The sign-up ID screen's dialog of a refused ID (app.signup.ClickHandler): its confirm
            // empties the ID field (eventFlow, IdFragmentCollector variant 0).
            14 -> {
                val vm = owner as app.signup.SignUpIdViewModel
                vm.viewModelScope.launch { app.signup.emitUnit(vm) }
            }
            // kind 0: no evidence beyond OptionSelectorViewModel.actions
            else -> Unit
        }
    }
}

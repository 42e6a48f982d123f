package gb

import jalvitro.mobile.ui.bottomsheet.search.SearchHospitalBottomSheetViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The search block SearchHospitalBottomSheetViewModel starts through CoroutineLauncher.launch (a
 * suspend lambda of scope and continuation): runs the hospital search for [query], shows loading
 * while it runs and puts each result into resultState. No evidence beyond that view model; the steps
 * follow SearchBottomSheetViewModel's search.
 */
class HospitalSearchTask(
    private val owner: SearchHospitalBottomSheetViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        owner._loadingState.value = true
        try {
            owner.searchHospitalUseCase(query).collectLatest { owner.resultState.value = it }
        } finally {
            owner._loadingState.value = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}

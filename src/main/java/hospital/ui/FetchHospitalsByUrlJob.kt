package hospital.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The "load more" job of the hospital list (app.ui.host.ActionDispatcher kind 23, started through
 * CoroutineLauncher.launch): asks [HospitalListViewModel.loadMore] for the page after nextUrl, which
 * runs the request in the view model's scope. [completion] is unused (callers pass null).
 */
class FetchHospitalsByUrlJob(
    private val viewModel: HospitalListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.loadMore()
        return Unit
    }
}

package hospital.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh job of the hospital list (IxviNixDescriptionFragment.refresh): after nextUrl is
 * cleared it loads the first page again through [HospitalListViewModel.fetchHospitals].
 * [completion] is unused (the launching coroutine passes null).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FetchHospitalsJob(
    viewModel: HospitalListViewModel,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.fetchHospitals()
}

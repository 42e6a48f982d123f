package hospitalmap2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of HospitalMapViewModel's init: loads the interesting regions (the filter
 * picker's options, read back through viewModel.regions) once when the view model is created.
 */
class HospitalMapInitJob(
    private val viewModel: HospitalMapViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FetchHospitalRegionsJob(viewModel).run()
    }
}

package hospital.ui

import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The scrap job of a hospital card (app.explore.CallbackAdapter kind 5): requests [shouldScrap] for
 * [hospitalId] through [HospitalListViewModel.doScrapAction], which updates [content]'s scrap state
 * from the reply. [completion] is unused (callers pass null).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ScrapHospitalJob(
    viewModel: HospitalListViewModel,
    hospitalId: Long,
    shouldScrap: Boolean,
    content: HospitalContent,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.doScrapAction(hospitalId, shouldScrap, content)
}

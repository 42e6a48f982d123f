package app.home.cards

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch block of a counselling cell tap (LambdaDispatcher kind 27): selects [cell] in
 * [controller] (or clears the selection when it was already selected) and loads the QAs, as
 * [TreatmentCounselingLoader] does. The continuation slot of the decompiled lambda is unused.
 */
fun CounselingSelectCoroutine(
    controller: TreatmentCounselingController,
    cell: HomeCounsellingCell,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { TreatmentCounselingLoader(controller, cell).load() }

package app.explore

import app.list2.CheckUiModel
import app.list2.TermsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

/**
 * Launches a written-out suspend lambda (a Java SuspendLambda such as app.analysis.TreatmentNameTracker,
 * which Kotlin sees as a plain Function2) as the coroutine body it is.
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.launch(block: Function2<Any?, Any?, Any?>): Job =
    launchCoroutine(block = block as suspend CoroutineScope.() -> Unit)

/** A term row's check tap (CallbackAdapter kinds 18 and 20): flips the row and recomputes the all-checked state. */
internal fun TermsViewModel.toggleCheck(checkUiModel: CheckUiModel) = onCheckedChanged(checkUiModel)

/** A hospital's scrap state, as CallbackAdapter kind 5 calls it (HospitalContent.isScrap). */
internal fun jalvitro.mobile.domain.model.ui.hospital.HospitalContent.isScrap() = isScrap

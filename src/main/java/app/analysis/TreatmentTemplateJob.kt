package app.analysis

import jalvitro.mobile.domain.model.template.TextIconTemplate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch block `TreatmentTemplateJob(viewModel, template, null)` (CallbackAdapter kind 12): a tap
 * on a solution tag selects it and shows its recommendations (BrisaVelViewModel.onClickSolutionTag).
 */
@Suppress("UNUSED_PARAMETER")
fun TreatmentTemplateJob(
    viewModel: BrisaVelViewModel,
    template: TextIconTemplate,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.onClickSolutionTag(template)
}

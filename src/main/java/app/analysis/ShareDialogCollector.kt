/*
 * On each Unit emission, builds a face-analysis share body from the current UI state and shows a
 * share dialog carrying it.
 */
package app.analysis

import app.core.BundleFactory
import app.share.ShareDialogFragment
import jalvitro.mobile.domain.model.AnalysesShareContextTemplate
import jalvitro.mobile.domain.model.ShareBodyTemplate
import jalvitro.mobile.domain.model.network.share.Share
import jalvitro.mobile.domain.model.template.DomainType
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment
import kotlinx.coroutines.flow.FlowCollector

class ShareDialogCollector(
    private val fragment: AnalysesResultFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val unit = value as Unit
        val owner = fragment
        // The current state must be an AnalysisScreenUiModel, otherwise the cast throws.
        val uiModel = owner.viewModel.uiState.value as AnalysisScreenUiModel
        val shareBody = Share.ShareContextsBody(
            ShareBodyTemplate(
                domain = DomainType.FACE_ANALYSIS,
                model = AnalysesShareContextTemplate(
                    age = uiModel.common.analysesAge,
                    doctorName = uiModel.common.doctor.name,
                    doctorImageUrl = uiModel.common.doctor.image?.image ?: "",
                    doctorOpinion = uiModel.common.doctor.descriptions
                )
            )
        )
        val fm = owner.parentFragmentManager
        val className = ShareDialogFragment::class.java.simpleName
        // The class-name tag keeps repeated emissions from stacking a second dialog while one is
        // still attached.
        if (fm.findFragmentByTag(className) == null) {
            val dialog = ShareDialogFragment()
            // The body travels in the dialog arguments under faceAnalysesBody.
            dialog.arguments = BundleFactory.create("faceAnalysesBody" to shareBody)
            dialog.show(fm, className)
        }
    }
}

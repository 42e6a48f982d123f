package app.skin

import app.ui.AppViewModel
import kotlinx.coroutines.flow.StateFlow
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionType
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The developer skin-score screen's state: the six skin conditions the radar chart and score bars
 * show, in the analysis report's fixed order. SkinScoreBinding's button writes new scores into
 * [conditions]. No evidence beyond SkinScoreBinding and AnalysisScreenUiModel (labels and order).
 * An AppViewModel: DevRadarChartFragment's view model and navigator, bound as variable 53.
 */
class SkinScoreViewModel : AppViewModel() {
    val conditions = MutableStateFlow(
        listOf(
            SkinConditionUiModel(R.string.stretch_mark, 0, "", SkinConditionType.SKIN_TEXTURE),
            SkinConditionUiModel(R.string.skin_impurity, 0, "", SkinConditionType.ELASTICITY),
            SkinConditionUiModel(R.string.wrinkle, 0, "", SkinConditionType.WRINKLES),
            SkinConditionUiModel(R.string.skin_gloss, 0, "", SkinConditionType.SKIN_TONE),
            SkinConditionUiModel(R.string.size, 0, "", SkinConditionType.PORES),
            SkinConditionUiModel(R.string.spot, 0, "", SkinConditionType.FRECKLES)
        )
    )

    /** The conditions the radar chart shows (DevRadarChartFragment collects them). */
    val items: StateFlow<List<SkinConditionUiModel>> get() = conditions
}

/*
 * Groups the analysis section's values: overall text and score, one entry per skin condition,
 * solution tags and titles.
 */
package jalvitro.mobile.domain.model.ui.brisavel

import jalvitro.mobile.domain.model.template.TextIconTemplate

data class AnalysisResultUiModel(
    val comprehensiveAnalysis: String = "",
    val comprehensiveAnalysisScore: Int = 0,
    val skinConditions: List<SkinConditionUiModel> = emptyList(),
    val solutionTags: List<TextIconTemplate> = emptyList(),
    val titles: List<String> = emptyList(),
)

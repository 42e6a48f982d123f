/*
 * Assembles the whole analysis screen state from one BrisaVelReportTemplate plus a list of
 * solution tags supplied separately. The mapper splits the report into common details, header and
 * analysis result parts. It never sets recommendations, so that part keeps its default.
 */
package jalvitro.mobile.domain.model.ui.brisavel

import jalvitro.mobile.domain.model.template.BrisaVelReportTemplate
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.R

/**
 * Each section defaults to an empty model, so a default instance can stand in before any report is
 * mapped.
 */
data class AnalysisScreenUiModel(
    val common: CommonUiModel = CommonUiModel(),
    val header: HeaderUiModel = HeaderUiModel(),
    val analysisResult: AnalysisResultUiModel = AnalysisResultUiModel(),
    val recommendations: RecommendationsUiModel = RecommendationsUiModel(),
 ){
    companion object{
        /**
         * solutionTags comes from the caller rather than the report and passes unchanged into
         * analysisResult.
         */
        fun mapper(
            response: BrisaVelReportTemplate,
            solutionTags: List<TextIconTemplate>
        ): AnalysisScreenUiModel {
            // Both locals hold template objects, not UI models; the doctor is converted below.
            val reportUiModel = response.reports
            val doctorUiModel = response.doctor
            return AnalysisScreenUiModel(
                common = CommonUiModel(
                    id = response.id,
                    analysesAge = reportUiModel.age,
                    memberAge = response.memberAge,
                    reportAt = response.reportAt,
                    doctor = AiDoctorUiModel.convertUiModel(doctorUiModel)
                ),
                header = HeaderUiModel(
                    faceImage = response.faceImage,
                    titles = response.titles
                ),
                analysisResult = AnalysisResultUiModel(
                    comprehensiveAnalysis = reportUiModel.skinConditions.comprehensiveAnalysis.explanation.orEmpty(),
                    comprehensiveAnalysisScore = reportUiModel.skinConditions.comprehensiveAnalysis.score,
                    skinConditions = listOf(
                        SkinConditionUiModel(
                            labelRes = R.string.stretch_mark,
                            score = reportUiModel.skinConditions.skinTexture.score,
                            explanation = reportUiModel.skinConditions.skinTexture.explanation.orEmpty(),
                            skinType = SkinConditionType.SKIN_TEXTURE
                        ),
                        SkinConditionUiModel(
                            labelRes = R.string.skin_impurity,
                            score = reportUiModel.skinConditions.elasticity.score,
                            explanation = reportUiModel.skinConditions.elasticity.explanation.orEmpty(),
                            skinType = SkinConditionType.ELASTICITY
                        ),
                        SkinConditionUiModel(
                            labelRes = R.string.wrinkle,
                            score = reportUiModel.skinConditions.wrinkles.score,
                            explanation = reportUiModel.skinConditions.wrinkles.explanation.orEmpty(),
                            skinType = SkinConditionType.WRINKLES
                        ),
                        SkinConditionUiModel(
                            labelRes = R.string.skin_gloss,
                            score = reportUiModel.skinConditions.skinTone.score,
                            explanation = reportUiModel.skinConditions.skinTone.explanation.orEmpty(),
                            skinType = SkinConditionType.SKIN_TONE
                        ),
                        SkinConditionUiModel(
                            labelRes = R.string.size,
                            score = reportUiModel.skinConditions.pores.score,
                            explanation = reportUiModel.skinConditions.pores.explanation.orEmpty(),
                            skinType = SkinConditionType.PORES
                        ),
                        SkinConditionUiModel(
                            labelRes = R.string.spot,
                            score = reportUiModel.skinConditions.freckles.score,
                            explanation = reportUiModel.skinConditions.freckles.explanation.orEmpty(),
                            skinType = SkinConditionType.FRECKLES
                        )
                    ),
                    solutionTags = solutionTags
                )
            )
        }
    }
}

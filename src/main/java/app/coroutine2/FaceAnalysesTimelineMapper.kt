/*
 * Turns face analysis report templates into timeline rows, one row per report, in input order.
 * Each row holds formatted temperature-with-age and analysis-age strings, the report's id, time
 * and face image, and an analysis-screen model built from the report and its resolved solution tag
 * templates.
 */
package app.coroutine2

import android.content.Context

import app.remoteconfig.ApplicationStateManager

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.BrisaVelReportTemplate
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.domain.model.ui.brisavel.FaceAnalysesTimelineUiModel

object FaceAnalysesTimelineMapper {

    fun mapToTimelineUiModels(rs: List<BrisaVelReportTemplate>, context: Context, applicationStateManager: ApplicationStateManager): ArrayList<FaceAnalysesTimelineUiModel> {
        val ui = ArrayList<FaceAnalysesTimelineUiModel>(rs.size)
        rs.mapTo(ui) {
            val tempAge = context.getString(R.string.analysis_temp_with_age, it.memberAge)
            val analysisAge = context.getString(R.string.analysis_age, it.reports.age.toString())
            // The tag map is read from the application state for each report. When metasMap is
            // null, no tags resolve and the screen model gets an empty tag list.
            val allSolutionTagMap = applicationStateManager.metasMap?.allSolutionTagMap
            val tagTemplates = ArrayList<TextIconTemplate>()
            // Resolve solution tag ids to templates, skipping unknown ids
            it.solutionTagIds.forEach { id ->
                allSolutionTagMap?.get(id.toLong())?.let { it1 -> tagTemplates.add(it1) }
            }
            val uiModel = AnalysisScreenUiModel.mapper(it, tagTemplates)
            FaceAnalysesTimelineUiModel(it.id, tempAge, analysisAge, it.reportAt, it.faceImage, uiModel)
        }
        return ui
    }

    fun map(reports: List<BrisaVelReportTemplate>, context: Context, applicationStateManager: ApplicationStateManager): ArrayList<FaceAnalysesTimelineUiModel> =
        mapToTimelineUiModels(reports, context, applicationStateManager)
}

/*
 * Forwards face-analysis calls to FaceAnalysesService without changing them. requestAnalyze sends
 * a request model, and the status and save calls both take an analyzeId together with a token.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses
import jalvitro.mobile.data.network.api.FaceAnalysesService

class FaceAnalysesRepository(
    appContext: Context,
    val service: FaceAnalysesService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    suspend fun getAnalyzedStatus(analyzeId: Long, token: String) = service.getAnalyzedStatus(analyzeId, token)
    suspend fun requestAnalyze(model: FaceAnalyses.RQ) = service.requestAnalyze(model)
    /**
     * The token and id are passed through unchecked.
     */
    suspend fun requestSaveReports(analyzeId: Long, token: String, model: FaceAnalyses.SaveRQ) = service.requestSaveReports(analyzeId, token, model)
}

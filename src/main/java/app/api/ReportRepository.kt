/*
 * Hilt-injected holder exposing ReportService as api and as reportService, passing the UserSession
 * to BaseRepository.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.ReportService
import javax.inject.Inject

class ReportRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: ReportService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val reportService get() = api
}

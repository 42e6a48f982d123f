package app.api

import android.content.Context
import app.data.BaseRepository
import app.remoteconfig.UserSession
import app.repository.DashboardRepository
import jalvitro.mobile.data.network.api.SetupService

/**
 * Keeps api as a property. preferenceManager goes to BaseRepository.
 */
class SetupRepository(
    applicationContext: Context,
    val api: SetupService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager), DashboardRepository

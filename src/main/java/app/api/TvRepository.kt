package app.api

import android.content.Context
import app.data.BaseRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.data.network.api.TvService

/**
 * Keeps api as a property. preferenceManager goes to BaseRepository.
 */
class TvRepository(
    applicationContext: Context,
    val api: TvService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager), app.api.TvRepository

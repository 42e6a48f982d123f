/*
 * Holds a TvService and passes the UserSession to BaseRepository, adding no logic.
 */
package app.api

import android.content.Context
import base.BaseRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.data.network.api.TvService

class TvRepository(
    applicationContext: Context,
    val api: TvService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    /**
     * Both getters return the same api instance, so either name reaches the same service.
     */
    val tvService get() = api
    val service get() = api
}

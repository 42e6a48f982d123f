/*
 * Holds a SystemCashesService, passes the UserSession to BaseRepository and forwards one
 * suspending call to the service.
 */
package app.api

import android.content.Context
import base.BaseRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.data.network.api.SystemCashesService

class SystemCashesRepository(
    applicationContext: Context,
    val api: SystemCashesService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val systemCashesService get() = api
    /**
     * Suspends on the service call and returns its result unchanged.
     */
    suspend fun getExtinctionsCash() = api.getExtinctionsCash()
}

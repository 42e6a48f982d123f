package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.HospitalMapService

/**
 * Adds only the short names callers use for its service; its contract is met by BaseRepository or by the contract's own defaults.
 */
class HospitalMapRepository(
    applicationContext: Context,
    val api: HospitalMapService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val hospitalMapService get() = api
}

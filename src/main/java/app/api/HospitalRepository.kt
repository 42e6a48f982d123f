/*
 * Exposes a HospitalService as the public api field of a BaseRepository built on the user session.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.HospitalService

class HospitalRepository(
    applicationContext: Context,
    val api: HospitalService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

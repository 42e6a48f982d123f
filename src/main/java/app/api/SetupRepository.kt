/*
 * Holds a SetupService as api and passes the UserSession to BaseRepository; it adds no methods of
 * its own.
 */
package app.api

import android.content.Context
import base.BaseRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.data.network.api.SetupService

class SetupRepository(
    applicationContext: Context,
    val api: SetupService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

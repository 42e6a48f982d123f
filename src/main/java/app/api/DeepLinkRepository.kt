/*
 * Holds a private DeepLService inside a BaseRepository built on the user session, and adds no
 * members of its own.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.DeepLService

class DeepLinkRepository(
    applicationContext: Context,
    private val api: DeepLService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

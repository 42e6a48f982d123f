/*
 * Exposes a DomainService as the public api field of a BaseRepository built on the user session.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.DomainService

class DomainRepository(
    applicationContext: Context,
    val api: DomainService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

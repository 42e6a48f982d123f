/*
 * Exposes a ZendeskService as the public api field of a BaseRepository built on the user session.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.ZendeskService

class ZendeskRepository(
    applicationContext: Context,
    val api: ZendeskService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

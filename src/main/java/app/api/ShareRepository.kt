/*
 * Holds a ShareService and passes the UserSession on to BaseRepository, adding no logic.
 */
package app.api

import android.content.Context
import base.BaseRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.data.network.api.ShareService

class ShareRepository(
    applicationContext: Context,
    val service: ShareService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    /**
     * Returns the same instance as service, under a second name.
     */
    val shareService get() = service
}

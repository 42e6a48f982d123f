/*
 * Holds a TermsService and passes the UserSession on to BaseRepository, adding no logic.
 */
package app.api

import android.content.Context
import base.BaseRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.data.network.api.TermsService

class TermsRepository(
    applicationContext: Context,
    val service: TermsService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    /**
     * Returns the same instance as service, under a second name.
     */
    val termsService get() = service
}

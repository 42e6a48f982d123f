/*
 * Holds a ThemeService and passes the UserSession to BaseRepository; service returns api itself.
 */
package app.api

import base.BaseRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.data.network.api.ThemeService

class ThemeRepository(
    val api: ThemeService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val service get() = api
}

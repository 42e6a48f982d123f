/*
 * Wraps an IxviNixService and hands the UserSession to BaseRepository; api returns that same
 * service.
 */
package app.api

import base.BaseRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.data.network.api.IxviNixService

class IxviNixRepository(
    val service: IxviNixService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val api get() = service
}

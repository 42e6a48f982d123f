/*
 * Holds a ValidateService as api and passes the UserSession to BaseRepository.
 */
package app.api

import base.BaseRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.data.network.api.ValidateService

class ValidateRepository(
    val api: ValidateService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

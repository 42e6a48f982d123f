/*
 * Hilt-injected holder exposing ScrapService as api and as scrapService, with the UserSession
 * passed to BaseRepository.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.ScrapService
import javax.inject.Inject

class ScrapRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: ScrapService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val scrapService get() = api
}

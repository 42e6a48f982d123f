/*
 * Hilt-injected holder exposing SearchService as api and as searchService, with the UserSession
 * passed to BaseRepository.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.SearchService
import javax.inject.Inject

class SearchRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: SearchService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val searchService get() = api
}

/*
 * Exposes RecommendsService through a property named service, with apiService as a second name for
 * the same instance, unlike siblings using api.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.RecommendsService
import javax.inject.Inject

class RecommendsRepository @Inject constructor(
    @ApplicationContext appContext: Context,
    val service: RecommendsService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val apiService get() = service
}

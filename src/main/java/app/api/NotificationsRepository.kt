/*
 * Gives callers NotificationsService through three equivalent properties (api,
 * notificationsService and service). The repository itself builds no requests, and the session
 * goes to BaseRepository.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.NotificationsService
import javax.inject.Inject

class NotificationsRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: NotificationsService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val notificationsService get() = api
    val service get() = api
}

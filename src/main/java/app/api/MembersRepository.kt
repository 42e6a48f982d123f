/*
 * Exposes MembersService under three names (api, membersService and service). It forwards summary
 * and profiles directly to the service as suspend calls, with no mapping in between.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.MembersService
import javax.inject.Inject

class MembersRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: MembersService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val membersService get() = api
    val service get() = api
    suspend fun summary() = api.summary()
    suspend fun profiles() = api.profiles()
}

/*
 * Hilt-provided holder for MyService, reachable as api, myService or service, and it passes the
 * session to BaseRepository.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.MyService
import javax.inject.Inject

class MyRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: MyService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val myService get() = api
    val service get() = api
}

/*
 * Exposes ReviewService under api, reviewService and service, all returning the same injected
 * instance, and passes the session to BaseRepository.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.ReviewService
import javax.inject.Inject

class ReviewRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: ReviewService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val reviewService get() = api
    val service get() = api
}

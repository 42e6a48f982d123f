/*
 * Hilt-injected repository that exposes LikeService through its public api property and hands the
 * UserSession to BaseRepository.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.LikeService
import javax.inject.Inject

class LikeRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: LikeService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

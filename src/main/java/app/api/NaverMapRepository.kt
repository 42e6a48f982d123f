/*
 * Hilt-injected repository exposing NaverMapService through api alone, while the UserSession is
 * handed on to BaseRepository.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.NaverMapService
import javax.inject.Inject

class NaverMapRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: NaverMapService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

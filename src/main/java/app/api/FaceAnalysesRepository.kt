package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.FaceAnalysesService

class FaceAnalysesRepository(
    appContext: Context,
    val service: FaceAnalysesService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

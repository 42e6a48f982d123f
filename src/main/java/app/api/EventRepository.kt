package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.EventService

/**
 * Adds no members; BaseRepository or the contract's defaults satisfy the contract.
 */
class EventRepository(
    applicationContext: Context,
    val api: EventService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

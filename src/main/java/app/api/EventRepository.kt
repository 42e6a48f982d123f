package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.EventService

/**
 * Adds only the short names callers use for its service; BaseRepository or the contract's defaults satisfy the contract.
 */
class EventRepository(
    applicationContext: Context,
    val api: EventService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val eventService get() = api
    suspend fun recentlyEvent() = api.recentlyEvent()
}

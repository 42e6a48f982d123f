package app.api

import app.data.BaseRepository
import app.remoteconfig.UserSession
import app.repository.PaymentHistoryRepository
import jalvitro.mobile.data.network.api.ThemeService

/**
 * Keeps api as a property. preferenceManager goes to BaseRepository.
 */
class ThemeRepository(
    val api: ThemeService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager), PaymentHistoryRepository

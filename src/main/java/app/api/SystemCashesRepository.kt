package app.api

import android.content.Context
import app.data.BaseRepository
import app.remoteconfig.UserSession
import app.repository.BankRepository
import jalvitro.mobile.data.network.api.SystemCashesService

/**
 * Keeps api as a property. preferenceManager goes to BaseRepository.
 */
class SystemCashesRepository(
    applicationContext: Context,
    val api: SystemCashesService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager), BankRepository

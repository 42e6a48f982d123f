/*
 * Hilt-injected holder exposing PaymentService as api and as paymentService; the UserSession goes
 * to the BaseRepository constructor.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.PaymentService
import javax.inject.Inject

class PaymentRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: PaymentService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val paymentService get() = api
}

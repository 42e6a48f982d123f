package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.data.network.api.BannerService

/**
 * Adds no members; BaseRepository or the contract's defaults satisfy the contract.
 */
class BannerRepository(
    applicationContext: Context,
    val api: BannerService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager)

package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.domain.model.enums.BannerLocationType
import jalvitro.mobile.data.network.api.BannerService

/**
 * Adds only the short names callers use for its service; BaseRepository or the contract's defaults satisfy the contract.
 */
class BannerRepository(
    applicationContext: Context,
    val api: BannerService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    suspend fun banners(bannerLocationType: BannerLocationType) = api.banners(bannerLocationType)
}

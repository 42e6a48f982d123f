package jalvitro.mobile.domain.model.tv

import scrap.ScrapState

import jalvitro.mobile.domain.attribution.CommonTvProperty
import jalvitro.mobile.domain.model.ScrapBaseModel
import jalvitro.mobile.domain.model.TvStatTemplate
import jalvitro.mobile.domain.model.TvTemplate

/**
 * Only isScrap is mutable, so scrap state can change without copying; the other fields may be
 * null.
 */
data class TvContent(
    val tv: TvTemplate?,
    val stat: TvStatTemplate?,
    var isScrap: ScrapState,
    val commonTvProperty: CommonTvProperty?
) : ScrapBaseModel()

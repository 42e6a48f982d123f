/*
 * Bundles a TV item's template, statistics and shared properties with a scrap flag that observers
 * can collect as state.
 */
package jalvitro.mobile.domain.model.tv

import kotlinx.coroutines.flow.MutableStateFlow as ScrapState

import jalvitro.mobile.domain.attribution.CommonTvProperty
import jalvitro.mobile.domain.model.ui.common.ScrapBaseModel
import jalvitro.mobile.domain.model.template.TvStatTemplate
import jalvitro.mobile.domain.model.template.TvTemplate
data class TvContent(
    val tv: TvTemplate?,
    val stat: TvStatTemplate?,
    var isScrap: ScrapState<Boolean>,
    val commonTvProperty: CommonTvProperty?
) : ScrapBaseModel()

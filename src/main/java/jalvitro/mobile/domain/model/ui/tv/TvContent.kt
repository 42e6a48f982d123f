/*
 * Bundles a TV item, its stats and common TV properties, each nullable, with a mutable Boolean
 * state flow that holds its scrap flag.
 */
package jalvitro.mobile.domain.model.ui.tv

import kotlinx.coroutines.flow.MutableStateFlow as ScrapStateFlow
import jalvitro.mobile.domain.attribution.CommonTvProperty
import jalvitro.mobile.domain.model.template.TvStatTemplate
import jalvitro.mobile.domain.model.template.TvTemplate
import jalvitro.mobile.domain.model.ui.common.ScrapBaseModel

data class TvContent(
    val tv: TvTemplate?,
    val stat: TvStatTemplate?,
    var isScrap: ScrapStateFlow<Boolean>,
    val commonTvProperty: CommonTvProperty?
) : ScrapBaseModel() {

}

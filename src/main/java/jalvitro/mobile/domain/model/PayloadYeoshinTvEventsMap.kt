/*
 * Carries only a list of TV templates, with no paging or stats.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.TvTemplate

data class PayloadYeoshinTvEventsMap(
    val tvs: List<TvTemplate>
)

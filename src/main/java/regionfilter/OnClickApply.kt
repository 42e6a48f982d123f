/*
 * Carries the region list chosen when the filter's apply is clicked.
 */
package regionfilter

import jalvitro.mobile.domain.model.ui.event.RegionFilterModel

data class OnClickApply(
    val list: List<RegionFilterModel>,
) : UiEvent()

package regionfilter

import jalvitro.mobile.domain.model.ui.event.RegionFilterModel

/**
 * Receives the regions chosen when the region filter sheet is applied (FilterActionHandler kind 3:
 * `fragment.pendingCallback?.onApply(event.list)`); set by the sheet's opener
 * (SearchStateCollector's SHOW_REGION_FILTER_SHEET).
 */
fun interface RegionFilterApplyCallback {
    fun onApply(list: List<RegionFilterModel>)
}

/*
 * Describes a map card of recommended events by location, bound into
 * card_maps_recommends_by_location through binding variable 53. It carries the event cells plus
 * handlers for clicks, loading more, visible-range updates and scroll-state changes.
 */
package ui.hospital.card

import binding.BindableItem
import app.list.DiffListManager
import app.ui.actions.ReviewCallbackFunction
import hospitalmap2.FetchMarkersHandler
import app.ui.host.ActionDispatcher as LoadMoreHandler
import jalvitro.mobile.R

data class RecommendEventCard constructor(
    val eventCells: DiffListManager,
    val onClick: ReviewCallbackFunction,
    val onLoadMore: LoadMoreHandler,
    val onUpdateFirstVisibleRange: FetchMarkersHandler,
    val onScrollStateChanged: FetchMarkersHandler,
) : BindableItem {
    override fun bindingVariableId(): Int? = 53
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = R.layout.card_maps_recommends_by_location
    override fun requireExecutePendingBindings(): Boolean = false
}

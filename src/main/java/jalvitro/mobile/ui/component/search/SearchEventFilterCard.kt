/*
 * Binds an event filter bar's labels and search request, sending hospital and region filter taps
 * to separate handlers.
 */
package jalvitro.mobile.ui.component.search

import binding.BindableItem
import androidx.annotation.Keep
import jalvitro.mobile.domain.model.enums.SearchFilterClick
import jalvitro.mobile.domain.model.network.event.EventSearch

/**
 * rq is the only var; as a data class, equals and hashCode include it, so replacing rq changes how
 * this item compares.
 */
@Keep
data class SearchEventFilterCard(
    val checkTitle: String,
    val hospitalFilterTitle: String,
    val regionFilterTitle: String,
    var rq: EventSearch.RQ,
    val onHospitalFilterClick: (SearchFilterClick) -> Unit,
    val onRegionFilterClick: (SearchFilterClick) -> Unit
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false
    override fun layoutId(): Int = 2131558825
    override fun bindingVariableId(): Int = 38
}

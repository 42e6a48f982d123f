/*
 * Describes a map hospital card that shows hospital content with its event cells and binds into
 * card_maps_hospital_with_events through binding variable 38. Click handling is required, while
 * load-more and impression callbacks may be null.
 */
package ui.hospital.card

import binding.BindableItem
import app.devtools.ActionDispatcher
import app.list.DiffListManager
import app.ui.actions.ReviewCallbackFunction
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import kotlinx.coroutines.flow.MutableStateFlow
import binding.BindableItem as VisitActionModel

/**
 * As a data class, equality uses every constructor property, including the callbacks and the
 * mutable pageable. Each instance gets its own visibleIndexRange flow, starting at the default map
 * hospital range unless one is passed in.
 */
data class HospitalWithEventsCard constructor(
    val template: HospitalContent,
    val onClick: ActionDispatcher,
    val eventCells: DiffListManager,
    val onClickEventCard: ReviewCallbackFunction,
    val onLoadMore: ((HospitalContent) -> Unit)? = null,
    var pageable: PageableTemplate? = null,
    val impressionCallBack: ((visibleList: List<VisitActionModel>) -> Unit)? = null,
    val visibleIndexRange: MutableStateFlow<IntRange> =
        MutableStateFlow(Constants.EventIndexRange.DEFAULT_MAP_HOSPITAL_ITEM),
) : BindableItem {
    override fun bindingVariableId(): Int? = 38
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = R.layout.card_maps_hospital_with_events
    override fun requireExecutePendingBindings(): Boolean = false
}

/*
 * Wraps one HospitalContent as a RecyclerView row model. Its id and title come from the wrapped
 * hospital, and its scrap state is read live from that content. It also carries the click, scrap
 * and impression callbacks, a shared view pool and a flow holding an index range.
 */
package jalvitro.mobile.ui.component.explore

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.flow.FlowFactory
import kotlinx.coroutines.flow.MutableStateFlow as ScrapStateFlow
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import kotlin.ranges.IntRange
import app.list.DiffListManager
import ui.targets.RecyclerViewStateModel

/**
 * Data class equality compares every constructor parameter, including the lambdas and the pool.
 * Body properties such as hospitalTitle are left out.
 */
@Keep
data class LocationCard(
    val index: Int,
    val locationCardType: LocationCardType,
    val item: HospitalContent,
    val eventCell: DiffListManager,
    val onClick: (HospitalContent) -> Unit,
    var recycledViewPool: RecyclerView.RecycledViewPool,
    val hasAccessToken: Boolean? = false,
    val onClickScrap: (() -> Unit)? = null,
    var impressionCallBack: ((IntRange) -> Unit)? = null,
    val visibleIndexRange: ScrapStateFlow<IntRange> = FlowFactory.create(Constants.EventIndexRange.DEFAULT_LOCATION_ITEM)
) : RecyclerViewStateModel() {
    
    /**
     * When hospital or its name is null, toString yields the text "null", not an empty string.
     */
    val hospitalTitle = item.hospital?.name.toString()
    /**
     * Cards without a hospital all fall back to id 0.
     */
    override fun getModelId(): Long = item.hospital?.id ?: 0L
    
    // Current scrap state of the hospital item
    fun scrapState(): Boolean {
        // Read on each call, so the result follows later changes rather than the value at
        // construction.
        return item.isScrap.value
    }
    
    override fun layoutId(): Int = R.layout.card_explore_location_content
    
    override fun bindingVariableId(): Int = 53
    
    override fun targetViewIds(): List<Int> {
        return listOf(R.id.locationTextView)
    }
}

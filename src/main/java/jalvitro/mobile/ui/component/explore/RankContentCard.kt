/*
 * Describes one ranking content card bound to card_explore_ranking_content under variable id 53.
 * It carries the ranking template, a list manager, search and impression callbacks and a
 * RecyclerView pool.
 */
package jalvitro.mobile.ui.component.explore

import binding.BindableItem
import app.flow.FlowFactory
import kotlinx.coroutines.flow.MutableStateFlow as ScrapStateFlow
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.template.TextTemplate
import kotlin.ranges.IntRange

@Keep
data class RankContentCard(
    val item: TextTemplate,
    val eventState: DiffListManager,
    var onClickSearch: (position: Int, item: TextTemplate) -> Unit,
    val impressionCallBack: (IntRange) -> Unit,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val visibleIndexRange: ScrapStateFlow<IntRange> = FlowFactory.create(Constants.EventIndexRange.DEFAULT_RANK_ITEM)
) : BindableItem {

    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.card_explore_ranking_content

    override fun getModelId(): Long?
        = null

    override fun requireExecutePendingBindings(): Boolean = false
}

package jalvitro.mobile.ui.component.explore

import kotlinx.coroutines.flow.MutableStateFlow as MutableStateHolder
import app.flow.FlowFactory as StateHolders
import ui.targets.RecyclerViewStateModel as BaseBindableCard
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.template.ThemeTemplate

/**
 * Each instance built without a visibleIndexRange gets its own holder, starting at
 * DEFAULT_THEME_ITEM.
 */
@Keep
data class ThemeCard(
    val index: Int,
    val template: ThemeTemplate,
    val eventCell: DiffListManager,
    var recycledViewPool: RecyclerView.RecycledViewPool,
    val impressionCallBack: ((IntRange?) -> Unit)? = null,
    val onClick: (ThemeTemplate) -> Unit,
    val visibleIndexRange: MutableStateHolder<IntRange> = StateHolders.create(Constants.EventIndexRange.DEFAULT_THEME_ITEM)
) : BaseBindableCard() {
    // Computed once from the template id and the event ids present at construction time
    private val modelId: Long =
        eventCell.currentList().fold(template.id.toLong()) { acc, cell ->
            acc * 31 + (cell as EventMediumVerticalCellWithBorderCell).eventId
        }

    /**
     * Example: template id 10 with event ids 3 and 5 gives (10 * 31 + 3) * 31 + 5 = 9708; with no
     * events it is the template id.
     */
    override fun getModelId(): Long = modelId

    override fun targetViewIds(): List<Int> = listOf(R.id.recyclerView)

    override fun layoutId(): Int = 2131558780

    override fun bindingVariableId(): Int = 53
}

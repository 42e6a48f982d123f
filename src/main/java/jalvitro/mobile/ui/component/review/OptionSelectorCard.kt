package jalvitro.mobile.ui.component.review

import app.diff.DiffListAdapter
import app.review.listener.OptionCategoryCard
import app.review.listener.OptionContentsCard
import jalvitro.mobile.R

/**
 * A later options section, without category chips where none are given (laid out like
 * SecondaryOptionCard). No evidence beyond SalesProductOptionsBottomSheetViewModel.
 */
data class OptionSelectorCard(
    override val id: Long,
    override val title: String,
    override val selected: Boolean,
    override val categories: DiffListAdapter<OptionCategoryCard>?,
    override val contents: DiffListAdapter<OptionContentsCard>,
    override val onClick: (Long) -> Unit
) : OptionSectionItem() {
    override fun withSelected(selected: Boolean): OptionSelectorCard = copy(selected = selected)

    override fun layoutId(): Int = R.layout.category_menu_secondary_row_item
}

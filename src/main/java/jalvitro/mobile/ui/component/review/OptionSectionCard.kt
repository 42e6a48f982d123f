package jalvitro.mobile.ui.component.review

import app.diff.DiffListAdapter
import app.review.listener.OptionCategoryCard
import app.review.listener.OptionContentsCard

/**
 * The first options section, with category chips (laid out like PrimaryOptionCard). No evidence
 * beyond SalesProductOptionsBottomSheetViewModel.
 */
data class OptionSectionCard(
    override val id: Long,
    override val title: String,
    override val selected: Boolean,
    override val categories: DiffListAdapter<OptionCategoryCard>,
    override val contents: DiffListAdapter<OptionContentsCard>,
    override val onClick: (Long) -> Unit
) : OptionSectionItem() {
    override fun withSelected(selected: Boolean): OptionSectionCard = copy(selected = selected)

    override fun layoutId(): Int = 2131558756
}

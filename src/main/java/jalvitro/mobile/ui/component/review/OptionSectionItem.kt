package jalvitro.mobile.ui.component.review

import androidx.databinding.BaseObservable
import app.diff.DiffListAdapter
import app.review.listener.OptionCategoryCard
import app.review.listener.OptionContentsCard
import binding.BindableItem

/**
 * One section of the sales-product options sheet: a titled, selectable group of option cards, with
 * category chips above them where the section has them. Observable so that ItemRefresher can redraw
 * a section whose lists changed. No evidence beyond SalesProductOptionsBottomSheetViewModel.
 */
abstract class OptionSectionItem : BaseObservable(), BindableItem {
    abstract val id: Long
    abstract val title: String
    abstract val selected: Boolean
    abstract val categories: DiffListAdapter<OptionCategoryCard>?
    abstract val contents: DiffListAdapter<OptionContentsCard>
    abstract val onClick: (Long) -> Unit

    /** The same section with [selected] as its selection state. */
    abstract fun withSelected(selected: Boolean): OptionSectionItem

    override fun getModelId(): Long? = id
    override fun bindingVariableId(): Int? = 38
    override fun requireExecutePendingBindings(): Boolean = false
}

/*
 * Holds what one interest page card needs as a bindable item: a MutableLiveData of
 * DisplayFilterModel, the InterestViewModel, its index and maxSelectableCount.
 */
package app.home.interest

import androidx.lifecycle.MutableLiveData as V_2
import app.status.InterestViewModel
import binding.BindableItem

data class HomeInterestPageCardModel(
    val isHeader: Boolean,
    val chipList : V_2<DisplayFilterModel>,
    val viewModel: InterestViewModel,
    val index : Int,
    val maxSelectableCount : Int
) : BindableItem {
    override fun getModelId(): Long? {
        return null
    }

    override fun layoutId(): Int {
        return 2131558715
    }

    override fun bindingVariableId() : Int?{
        return 53
    }

    override fun requireExecutePendingBindings() = false

    /**
     * Replaces the generated data-class toString and prints the name without the Model suffix.
     */
    override fun toString(): String {
        return "HomeInterestPageCard(isHeader=$isHeader, chipList=$chipList, viewModel=$viewModel, index=$index, maxSelectableCount=$maxSelectableCount)"
    }
}

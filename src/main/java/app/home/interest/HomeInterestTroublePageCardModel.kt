/*
 * Has the same bindable-item shape as HomeInterestPageCardModel, but its LiveData holds a
 * TypedDiffListManager of InterestTroubleCardModel, and its defaults make it a non-header card at
 * index 1 with maxSelectableCount 10.
 */
package app.home.interest

import androidx.lifecycle.MutableLiveData as V_2
import app.status.TypedDiffListManager
import app.status.InterestViewModel
import binding.BindableItem

data class HomeInterestTroublePageCardModel(
    val isHeader: Boolean = false,
    val chipList : V_2<TypedDiffListManager<InterestTroubleCardModel>>,
    val viewModel: InterestViewModel,
    val index: Int = 1,
    val maxSelectableCount: Int = 10
) : BindableItem {
    override fun getModelId(): Long? {
        return null
    }

    override fun layoutId(): Int {
        // Returns a different layout constant from HomeInterestPageCardModel, while
        // bindingVariableId below returns the same 53 as that model.
        return 2131558716
    }

    override fun bindingVariableId() : Int?{
        return 53
    }

    override fun requireExecutePendingBindings() = false

    override fun toString(): String {
        return "HomeInterestTroublePageCard(isHeader=$isHeader, chipList=$chipList, viewModel=$viewModel, index=$index, maxSelectableCount=$maxSelectableCount)"
    }
}

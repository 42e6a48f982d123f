/*
 * Header row for a bound review list that holds its position, a filter value, a badge flag and
 * three callbacks, each given the position and the filter value.
 */
package jalvitro.mobile.ui.component.review

import binding.BindableItem
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData as V_2
import jalvitro.mobile.R

@Keep
data class ReviewHeaderFilterCell(
    val position: Int,
    val reviewfilter: V_2<*>,
    val showFilterBadge: V_2<Boolean>,
    val onCheckBoxClick: (Int, V_2<*>) -> Unit,
    val onClickFilter: (Int, V_2<*>) -> Unit,
    val onClickSort: (Int, V_2<*>) -> Unit,
) :BindableItem{
    override fun bindingVariableId(): Int = 38

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.cell_filter_review

    override fun requireExecutePendingBindings(): Boolean = false
}

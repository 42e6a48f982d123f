/*
 * Describes a bindable filter row holding an id, a mutable LiveData holder and a click callback
 * that takes a Long and a SearchFilterClick.
 */
package jalvitro.mobile.ui.component.common

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData as V_2
import binding.BindableItem
import jalvitro.mobile.domain.model.enums.SearchFilterClick

@Keep
data class TvsFilterCard(
    val id: Long,
    var rq: V_2<*>,
    val onFilterClick: (Long, SearchFilterClick) -> Unit,
): BindableItem {
    override fun getModelId() = null
    override fun layoutId() = 2131558830
    override fun bindingVariableId() = 38
    override fun requireExecutePendingBindings() = false
}

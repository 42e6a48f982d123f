/*
 * A list item for the writable review card, bound as BR.model in card_writable_review. It reports
 * no model id and does not ask for pending bindings to be executed.
 */
package app.review.listener

import androidx.lifecycle.MutableLiveData as V_2
import binding.BindableItem
import app.list.DiffListManager
import app.network2.ListItemEvent
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.ui.component.common.EmptyContentCard

data class WritableReviewCard(
    val submittable: DiffListManager,
    val emptyCard: EmptyContentCard,
    val loadingType: V_2<*>,
    val onClickInfo: (Any?) -> Unit,
    val lanleVexCell: LanleVexCell,
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun bindingVariableId(): Int? {
        return BR.model
    }

    override fun layoutId(): Int {
        return R.layout.card_writable_review
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}

/*
 * Horizontal card model that pairs a diff list manager with card padding, which defaults to
 * Padding6. It binds to the stateful recycler view as its target.
 */
package jalvitro.mobile.ui.component.home

import binding.BindableItem
import app.list.DiffListManager
import androidx.annotation.Keep
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import ui.targets.RecyclerViewStateModel

/**
 * As a data class, equality covers modelId, submittable and both paddings, so two cards with the
 * same manager and paddings compare equal.
 */
@Keep
data class ReviewHorizontalCard<ITEM : BindableItem>(
    @get:JvmName("modelIdValue") val modelId: Long? = null,
    val submittable: DiffListManager,
    val cardPaddingModel: CardPaddingModel,
    val padding: CardPadding = CardPadding.Padding6
) : RecyclerViewStateModel() {
    override fun layoutId(): Int = 2131558771

    override fun bindingVariableId(): Int = 53

    override fun targetViewIds(): List<Int> = listOf(R.id.stateful_rv)
}

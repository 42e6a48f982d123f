package app.home.cards

import androidx.databinding.ViewDataBinding
import binding.BindableItem
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import app.list.DiffListManager
import app.ui.actions.HomeActionHandler
import ui.targets.RecyclerViewStateModel

/**
 * The carousel items live in submittable and are updated through it, not by replacing this card.
 */
data class HomeYeoshinTvCarouselCard(
    override val modelId: Long,
    val title: String,
    val submittable: DiffListManager<BindableItem, ViewDataBinding>,
    val cardPaddingModel: CardPaddingModel,
    val onTitleClick: HomeActionHandler
) : RecyclerViewStateModel() {
    /**
     * Only one view id is reported, the view that shows submittable's items.
     */
    override fun targetViewIds(): List<Int> {
        return listOf(2131363436)
    }

    override fun bindingVariableId(): Int {
        return 53
    }

    override fun layoutId(): Int {
        return R.layout.home_card_yeoshin_tv_carousel
    }
}

package app.home.cards

import androidx.databinding.ViewDataBinding
import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import app.list.DiffListManager
import app.ui.actions.HomeActionHandler
import ui.targets.RecyclerViewStateModel

/**
 * The carousel items live in submittable and are updated through it, not by replacing this card.
 * Its layout is the one the binding mapper builds MultiLayoutBinding's TV carousel for.
 */
data class HomeYeoshinTvCarouselCard(
    private val modelId: Long,
    val title: String,
    val submittable: DiffListManager,
    val cardPaddingModel: CardPaddingModel,
    val onTitleClick: (Any?) -> Unit
) : RecyclerViewStateModel() {
    override fun getModelId(): Long? = modelId

    // The names its binding (MultiLayoutBinding layout 4, as tvcard.TvSection) reads: the videos, the card's
    // padding and the "more" icon's click, which runs the title click.
    val items: DiffListManager get() = submittable
    val padding: CardPaddingModel get() = cardPaddingModel
    val onMoreClick: (() -> Unit) get() = { onTitleClick(null) }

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
        return R.layout.card_home_yeoshin_tv_carousel
    }
}

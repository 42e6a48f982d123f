package app.ui.binding

import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.removeItemAnimator
import app.binding.adapters.setItemSpacingAndPadding
import jalvitro.mobile.domain.model.enums.CardPadding

/**
 * The list binding adapters the generated bindings of this package call as
 * RecyclerViewBindingAdapterKt.x(...), handed on to app.binding.adapters (RecyclerViewUtils).
 */
object RecyclerViewBindingAdapterKt {
    @JvmStatic
    fun setItemSpacingAndPadding(
        view: RecyclerView,
        cardPadding: CardPadding,
        orientation: Int,
        startSpacingPosition: Int,
        topPadding: CardPadding?,
        bottomPadding: CardPadding?
    ) = view.setItemSpacingAndPadding(cardPadding, orientation, startSpacingPosition, topPadding, bottomPadding)

    @JvmStatic
    fun removeItemAnimator(view: RecyclerView) = view.removeItemAnimator()
}

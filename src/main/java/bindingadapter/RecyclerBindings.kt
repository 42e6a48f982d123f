package bindingadapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.removeItemAnimator
import jalvitro.mobile.domain.model.enums.CardPadding

/** RecyclerView binding adapters under the name MultiLayoutBinding calls them (app.binding.adapters' RecyclerViewUtils). */
object RecyclerBindings {
    @JvmStatic
    fun applyPadding(
        view: RecyclerView,
        cardPadding: CardPadding,
        orientation: Int,
        startSpacingPosition: Int,
        topPadding: CardPadding?,
        bottomPadding: CardPadding?,
    ) = app.binding.adapters.applyPadding(view, cardPadding, orientation, startSpacingPosition, topPadding, bottomPadding)

    @JvmStatic
    fun scrollTo(view: RecyclerView, position: Int?, jump: Boolean?) = app.binding.adapters.scrollTo(view, position, jump)

    /** The visible range each time scrolling stops. */
    @JvmStatic
    fun setOnUpdateScroll(view: RecyclerView, onUpdateScroll: ((IntRange) -> Unit)?) =
        app.binding.adapters.setOnUpdateScroll(view, onUpdateScroll)

    /** onLoadMore runs when a forward scroll shows the last item. */
    @JvmStatic
    fun setScrollCallback(
        view: RecyclerView,
        onLoadMore: (() -> Unit)?,
        onScrolled: ((firstVisiblePosition: Int, lastVisiblePosition: Int) -> Unit)?,
    ) = app.binding.adapters.setScrollCallback(view, onLoadMore, onScrolled)

    /** The list's one-time setup: items change without the default animation. */
    @JvmStatic
    fun setup(view: RecyclerView) = view.removeItemAnimator()
}

/*
 * Describes a theme section card holding a title pair, an event list controller, a TV list manager
 * and a "more" handler, and exposes them to its theme_detail_card layout. Equality and hashing use
 * all six constructor values, including the list objects and the handler.
 */
package app.ui.cell

import app.explore.ui.ClickHandler
import jalvitro.mobile.R
import app.list.DiffListManager
import app.list.ItemListController
import binding.BindableItem

class ThemeDetailCard(
    val parentId: Int,
    val title: String?,
    val titleValue: String?,
    private val events: ItemListController,
    private val tvs: DiffListManager,
    private val onClickTitleMore: ClickHandler
) : BindableItem {
    override fun layoutId(): Int {
        return R.layout.theme_detail_card
    }

    override fun bindingVariableId(): Int? {
        return 53
    }

    /**
     * The controllers and the handler compare with their own equals, so a card rebuilt with new
     * list objects does not match the old one unless those types define equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeDetailCard) return false

        if (parentId != other.parentId) return false
        if (title != other.title) return false
        if (titleValue != other.titleValue) return false
        if (events != other.events) return false
        if (tvs != other.tvs) return false
        return onClickTitleMore == other.onClickTitleMore
    }

    override fun hashCode(): Int {
        var result = parentId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleValue?.hashCode() ?: 0)
        result = 31 * result + events.hashCode()
        result = 31 * result + tvs.hashCode()
        result = 31 * result + onClickTitleMore.hashCode()
        return result
    }

    /** The section's events, TV rows and "more" tap, as its layout (theme_detail_card, CardItemBinding kind 17) binds them. */
    fun eventItems(): ItemListController = events
    fun tvItems(): DiffListManager = tvs
    /**
     * Passes this card to the handler, giving it access to parentId, title and titleValue.
     */
    fun onClickMore() = onClickTitleMore.invoke(this)

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    /**
     * There is no model id, so this card has no stable id taken from its data.
     */
    override fun getModelId(): Long? = null

    override fun toString(): String {
        return "ThemeDetailCard(parentId=$parentId, title=$title, titleValue=$titleValue, events=$events, tvs=$tvs, onClickTitleMore=$onClickTitleMore)"
    }

}

/*
 * Describes an extra-large horizontal event card for a bindable list. It names its layout and
 * binding variable, takes its model id from the event and exposes the event's impression data for
 * tracking. It also surfaces its constructor values under the names its layout binds. Equality and
 * hashing cover every constructor value, so two cells match only when all six compare equal, click
 * callbacks included.
 */
package app.ui.cell

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import app.ui.layout.ImpressionTrackable
import binding.BindableItem

class EventXLargeHorizontalCell(
    val item: EventContentModel,
    val onClick: (EventContentModel) -> Unit,
    private val hasAccessToken: Boolean,
    private val isReviewVisible: Boolean = false,
    override val attributionKeys: AttributionKeys? = null,
    val onClickScrap: () -> Unit
) : BindableItem, ImpressionTrackable {
    override fun layoutId(): Int {
        return R.layout.cell_event_xl_horizontal
    }

    override fun bindingVariableId(): Int? {
        return 53
    }

    /**
     * Impression tracking reads the event model's own property on every access.
     */
    override val impressionProperty: AttributionProperty get() = item.impressionProperty

    /**
     * Callbacks compare with their own equals, so equal events given distinct callback objects
     * that don't override equals make unequal cells.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventXLargeHorizontalCell) return false

        if (item != other.item) return false
        if (onClick != other.onClick) return false
        if (hasAccessToken != other.hasAccessToken) return false
        if (isReviewVisible != other.isReviewVisible) return false
        if (attributionKeys != other.attributionKeys) return false
        return onClickScrap == other.onClickScrap
    }

    /**
     * Mixes the same fields as equals using the 31 multiplier, which keeps equal cells at equal
     * hashes; a null attributionKeys contributes 0.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + hasAccessToken.hashCode()
        result = 31 * result + isReviewVisible.hashCode()
        result = 31 * result + (attributionKeys?.hashCode() ?: 0)
        result = 31 * result + onClickScrap.hashCode()
        return result
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    /**
     * The event's id serves as the item's model id.
     */
    override fun getModelId(): Long = item.eventId

    // The names the extra-large event card binding reads (CellEventXlHorizontalBinding, cell_event_xl_horizontal):
    // the event, its click, whether the review line shows, the scrap click and whether the scrap
    // animates (only for a signed-in user, who can scrap).
    val content get() = item
    val onItemClick get() = onClick
    val showReviewContent get() = isReviewVisible
    val scrapClick get() = onClickScrap
    val animateScrap get() = hasAccessToken

    override fun toString(): String {
        return "EventXLargeHorizontalCell(item=$item, onClick=$onClick, hasAccessToken=$hasAccessToken, isReviewVisible=$isReviewVisible, attributionKeys=$attributionKeys, onClickScrap=$onClickScrap)"
    }

}

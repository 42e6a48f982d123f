/*
 * Holds, without change after creation, an event carousel's items, a shared view pool and the
 * handlers for event clicks and scrap clicks.
 */
package app.home.cards

import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.domain.model.ui.event.EventContentModel

data class CarouselArea(
    val events: List<Any>,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val onEventClick: (EventContentModel) -> Unit,
    val onEventScrapClick: (EventContentModel) -> Unit
)

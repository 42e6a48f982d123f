/*
 * Mutable holder for the parts of an event carousel. Every field stays null until it is set. Only
 * the list and the pool have setter methods; the click handlers are assigned directly.
 */
package app.home.cards

import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.domain.model.ui.event.EventContentModel

class MutableCarouselArea {
    var list: List<Any>? = null
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    var onEventClick: ((EventContentModel) -> Unit)? = null
    var onEventScrapClick: ((EventContentModel) -> Unit)? = null

    fun recycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
        this.recycledViewPool = recycledViewPool
    }

    fun list(list: List<Any>) {
        this.list = list
    }
}

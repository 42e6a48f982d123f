package jalvitro.mobile.ui.screen.ticket

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.explore.MainRootViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.MutableStateFlow
import ticket.ui.TicketListViewModel

/** The ticket list's tabs, in pager order (my_upcoming_media, my_ended_media, my_cancelled_media). */
enum class TicketListStatus { UPCOMING, ENDED, CANCELLED }

/** What the ticket list screen reacts to: NavigateButton closes it. No sender in the tree yet (no evidence beyond TicketListFragment). */
sealed class TicketListEvent {
    object NavigateButton : TicketListEvent()
}

/** The selected tab and the screen events of one ticket list view model; closed with it. */
class TicketListEvents : AutoCloseable {
    val status = MutableStateFlow(TicketListStatus.UPCOMING)
    val event = MutableLiveData<TicketListEvent>()

    /** The pager moved to the tab of [status]. */
    fun updateStatus(status: TicketListStatus) {
        this.status.value = status
    }

    override fun close() = Unit
}

private const val EVENTS_KEY = "jalvitro.mobile.ui.screen.ticket.TicketListEvents"

/** The tab state and events of this view model, made on first use. */
val TicketListViewModel.events: TicketListEvents
    get() = getCloseable(EVENTS_KEY) ?: TicketListEvents().also { addCloseable(EVENTS_KEY, it) }

/** The screen events (see [TicketListEvents.event]). */
val TicketListViewModel.event: LiveData<TicketListEvent> get() = events.event

/** The view model the main tabs share: the activity-scoped main root view model (as HomeFragment's sharedViewModel). */
val TicketListFragment.sharedViewModel: MainRootViewModel
    get() = ViewModelProvider(requireActivity())[MainRootViewModel::class.java]

/** Whether the main screen is closing; kept on the main root view model and closed with it. */
class ScreenClosingState : AutoCloseable {
    val closing = MutableStateFlow(false)

    override fun close() = Unit
}

private const val CLOSING_KEY = "jalvitro.mobile.ui.screen.ticket.ScreenClosingState"

/** The closing flag of this main root view model, made on first use. */
val MainRootViewModel.closingState: ScreenClosingState
    get() = getCloseable(CLOSING_KEY) ?: ScreenClosingState().also { addCloseable(CLOSING_KEY, it) }

/** Sets whether the main screen is closing; the list screens clear it when shown (no evidence beyond TicketListFragment/TvListFragment of a reader). */
fun MainRootViewModel.setClosing(closing: Boolean) {
    closingState.closing.value = closing
}

/**
 * The screen's pager and tabs. The screen is written for a tabbed pager, but its layout's mapper
 * binding (FragmentTicketListBinding: title bar over one list) names neither, so they are the first
 * ViewPager2 / TabLayout in the layout.
 */
val ViewDataBinding.viewPagerUpcoming: ViewPager2 get() = root.firstViewOf(ViewPager2::class.java)
val ViewDataBinding.tlMain: TabLayout get() = root.firstViewOf(TabLayout::class.java)

private fun <T : View> View.firstViewOf(type: Class<T>): T =
    findFirst(this, type) ?: throw IllegalStateException("fragment_ticket_list has no ${type.simpleName}")

private fun <T : View> findFirst(view: View, type: Class<T>): T? {
    if (type.isInstance(view)) return type.cast(view)
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findFirst(view.getChildAt(i), type)?.let { return it }
        }
    }
    return null
}

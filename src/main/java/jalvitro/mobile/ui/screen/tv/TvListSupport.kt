package jalvitro.mobile.ui.screen.tv

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.explore.MainRootViewModel
import app.list.ItemListController
import app.tv.TvListViewModel
import app.ui.binding.TabPagerBaseBinding
import com.google.android.material.tabs.TabLayout
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.ticket.setClosing as setMainScreenClosing
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Names the TV list screen (TvListFragment) reads on its binding and view model.
 */

/** The pager's tabs, in pager order (the tab titles tv_main_live, tv_main_scheduled, tv_main_past). */
enum class TvListStatus { LIVE, SCHEDULED, PAST }

/** A web page's event the TV list reacts to: Login (a member logged in). No sender in the tree (no evidence beyond TvListFragment). */
sealed class WebEvent {
    object Login : WebEvent()
}

/** The selected tab of one TV list view model, and its web events; closed with it. */
class TvListEvents(private val viewModel: TvListViewModel) : AutoCloseable {
    val status = MutableStateFlow(TvListStatus.LIVE)
    val webEvent = MutableLiveData<WebEvent>()

    /** Whether the current page was chosen by the user (a tab tap or a swipe) rather than set by the screen. */
    var userInputCurrentPage = false

    /** The pager moved to the tab of [status]: its page loads unless it already shows videos. */
    fun updateStatus(status: TvListStatus) {
        this.status.value = status
        viewModel.loadPageIfNeeded(status.ordinal, false)
    }

    override fun close() = Unit
}

private const val EVENTS_KEY = "jalvitro.mobile.ui.screen.tv.TvListEvents"

/** The tab state and events of this view model, made on first use. */
val TvListViewModel.events: TvListEvents
    get() = getCloseable(EVENTS_KEY) ?: TvListEvents(this).also { addCloseable(EVENTS_KEY, it) }

/** The web events (see [TvListEvents.webEvent]). */
val TvListViewModel.webEvent: LiveData<WebEvent> get() = events.webEvent

/** Records whether the page change came from the user. */
fun TvListViewModel.updateUserInputCurrentPage(userInput: Boolean) {
    events.userInputCurrentPage = userInput
}

/** The pages of the pager: one list container per category tab. */
val TvListViewModel.state: ItemListController get() = containers

/** The title bar of the screen. */
val TvListViewModel.header: TitleBarModel get() = titleBarModel

/** The screen's pager and tabs (TabLayoutBinding of fragment_tv_list). */
val ViewDataBinding.vp2TvList: ViewPager2 get() = (this as TabPagerBaseBinding).watchArtistViewPager
val ViewDataBinding.tlTvList: TabLayout get() = (this as TabPagerBaseBinding).watchArtistTabLayout

/** Sets whether the main screen is closing, as the ticket list does (the list screens clear it when shown). */
fun MainRootViewModel.setClosing(closing: Boolean) = setMainScreenClosing(closing)

/*
 * Holds a numeric tag and two untyped slots that each constructor fills for one job: account and
 * member repositories for loading page summaries, an authorization use case with a main-thread
 * scope, a parameter list with a class, a handler with a map, or caller-chosen values such as a
 * search screen and event type. Every method casts the slots back to the types it expects, so it
 * works only on an instance built by the matching constructor. Other calls fail on the cast.
 */
package app.camera

import android.os.Handler
import app.navigation.DialogHelper
import app.ixvinix.IsFrayAuthorizedUseCase
import frayauth.FrayAuthorizationCheck
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonFilterProperty
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.search.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.ui.layout.ItemClickListener
import app.usecase.LoadMyPageSummaries
import app.api.MyRepository as AccountRepository2
import app.api.MembersRepository as MemberRepository
import app.search2.SearchEventType
import app.dialog.EventBus as DialogStyle

/**
 * Shared implementation whose behaviour is selected by [createTag]; [primary] and [secondary]
 * hold the state of the selected variant.
 */
@Suppress("UNCHECKED_CAST")
class CameraSurfaceResolver : ItemClickListener {
    /**
     * Fixed at construction. The dedicated constructors set 1 for repositories, 10 for the
     * authorization check, 11 for parameters and type, and 16 for the handler.
     */
    @JvmField
    val createTag: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * The caller picks the tag and both slots without any check. For example, onItemClick needs a
     * SearchFragment in primary and a SearchEventType in secondary.
     */
    constructor(createTag: Int, primary: Any?, secondary: Any?) {
        this.createTag = createTag
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Both slots stay null here, so every accessor or method that casts them throws on this
     * instance.
     */
    constructor(createTag: Int, flag: Boolean) {
        this.createTag = createTag
    }

    constructor(isFrayAuthorizedUseCase: IsFrayAuthorizedUseCase) {
        createTag = 10
        primary = isFrayAuthorizedUseCase
        // Main.immediate runs launched work at once when already on the main thread. SupervisorJob
        // keeps one failed launch from cancelling later ones.
        secondary = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    }

    constructor(handler: Handler) {
        createTag = 16
        // Each instance gets its own empty map, so nothing is shared between handlers.
        primary = HashMap<Any?, Any?>()
        secondary = handler
    }

    constructor(myRepository: AccountRepository2, memberRepository: MemberRepository) {
        createTag = 1
        primary = myRepository
        secondary = memberRepository
    }

    constructor(parameters: ArrayList<*>, type: Class<*>) {
        createTag = 11
        primary = parameters
        secondary = type
    }

    fun onItemBind(item: Any?) {
        item as ListBottomSheetItem
    }

    /**
     * Valid only after the constructor taking a list and a class.
     */
    val parameters: List<*>
        get() = primary as ArrayList<*>

    val type: Class<*>
        get() = secondary as Class<*>

    override fun onItemClick(item: Any?) {
        val selected = item as ListBottomSheetItem
        val viewModel = (primary as SearchFragment).viewModel
        val searchEventType = secondary as SearchEventType
        // With no current tab the click does nothing: no search and no attribution event.
        val state = viewModel.currentSearchTab
        if (state != null) {
            when (searchEventType) {
                SearchEventType.EVENT -> {
                    // copy swaps only the sort order, so the other filters of the current event
                    // search stay in place.
                    viewModel.searchEvents(true, (state.event.requestFilter as EventSearch.RQ).copy(sort = selected.type))
                    viewModel.logAttributionEvent(
                        AttributionKeys.SEARCH_RecentOrderbyFilterClick,
                        CommonFilterProperty(selected.type.stringResId),
                    )
                }
                else -> {
                    // Every type other than EVENT lands here and re-sorts the review search.
                    viewModel.searchReviews((state.review.requestFilter as Review.RQ).copy(sort = selected.type))
                    viewModel.logAttributionEvent(
                        AttributionKeys.SEARCH_ReviewOrderbyFilterClick,
                        CommonFilterProperty(selected.type.stringResId),
                    )
                }
            }
        }
    }

    /**
     * runCatching turns any thrown exception into a failed Result. coroutineScope waits for every
     * child the use case starts before returning.
     */
    suspend fun loadSummaries(): Result<kotlin.Pair<*, *>> = runCatching {
        coroutineScope { with(LoadMyPageSummaries(LoadMyPageSummaries.Repositories(primary as AccountRepository2, secondary as MemberRepository))) { invoke() } }
    }

    /** Java-callable form of [loadSummaries] (NetworkCallContinuation): the Result comes back boxed. No evidence beyond that continuation. */
    suspend fun networkCall(): Any? = loadSummaries()

    /**
     * Returns right after launching without waiting for the check. It needs the tag-10 instance,
     * whose secondary slot is the scope.
     */
    fun launchAuthorizationCheck(id: String) {
        (secondary as CoroutineScope).launch(block = FrayAuthorizationCheck(this, id, null))
    }

    /** Deep link "Post": a missing id does nothing; otherwise the Fray link is checked first. */
    fun openPostDetail(id: String?) {
        if (id != null) launchAuthorizationCheck(id)
    }

    /** Deep link IxviNix intro (INTRODUCTION): the Fray introduction dialog. */
    fun openIntroduction() = showDialog()

    companion object {
        // JvmStatic lets Java callers reach this without going through Companion.
        @JvmStatic
        fun showDialog() {
            DialogHelper.show(2131361960, null, DialogStyle)
        }
    }
}

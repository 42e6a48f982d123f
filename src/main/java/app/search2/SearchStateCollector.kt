/*
 * Collects one of three flows for the search screen and turns each emitted value into view work on
 * the fragment. The branch is chosen by the kind passed at construction. Kind 0 receives pager
 * states and rebuilds the treatment tag row and the four result pages through applyState. Kind 1
 * receives one-shot UI events that hide the keyboard, dismiss a dialog, open filter or option
 * bottom sheets, or refresh the first tab's labels. Any other kind only re-runs tab setup. Every
 * branch reads or writes the fragment's binding or its navigator view model, so emissions must
 * arrive where views may be touched.
 */
package app.search2

import kotlinx.coroutines.flow.FlowCollector as j_2
import app.viewstate.ViewStateBinder
import app.binding.adapters.RecyclerViewItemSpacing
import app.collections.singletonList2
import app.ui.hospital.HospitalCardMapper
import app.core.BundleFactory
import app.delegate.TextCompatHelper
import dialoghost.DialogHostResolver
import filtertag.FilterTagBottomSheet
import app.filter.HospitalFilterBottomSheet
import app.flow.FlowFactory
import app.list.DiffListManager
import app.listsheet.ListBottomSheetFragment
import app.logging.Logger2
import app.map.MapButton
import app.search2.RegionFilterApplyHandler as ScrapHandler
import regionfilter.RegionFilterFragment
import app.review.SearchActionForwarder
import app.review.listener.ReviewDiffCallback
import app.search2.HospitalFilterApplyHandler as AppScope
import app.ui.actions.ReviewCallbackFunction
import app.ui.host.ActionDispatcher
import app.ui.shared.TvContentCardMapper
import android.widget.TextView
import app.search2.SearchPagerRunnable as a_2
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.ui.event.RegionFilterModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.bottomsheet.eventhospital.EventHospitalFilterBottomSheetItem
import jalvitro.mobile.ui.screen.search.rvTreatementTags
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.component.search.SearchEventFilterCard
import jalvitro.mobile.ui.component.search.SearchReviewFilterCard
import jalvitro.mobile.ui.component.search.SolutionTagCell
import jalvitro.mobile.ui.component.search.VerticalSearchRecyclerViewContainer
import jalvitro.mobile.ui.screen.search.SearchFragment
import reservation.UiEventHandler
import kotlinx.coroutines.delay
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.tv.TvContent

/**
 * The kind is fixed per instance, so a collector must only be attached to a flow whose values
 * match that kind's cast; a mismatch fails with a ClassCastException at the first emission.
 */
class SearchStateCollector(
    private val fragment: SearchFragment,
    private val kind: Int,
) : j_2<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> applyState(value as ViewPagerUiState)
            1 -> {
                val event = value as SearchUiEvent
                Logger2.log()
                // Event types not matched here fall to the empty else branch, so they are only
                // logged and otherwise ignored.
                when (event.type) {
                    SearchUiEventType.HIDE_KEYBOARD -> {
                        Logger2.log()
                        fragment.hideKeyboard2()
                    }
                    SearchUiEventType.DISMISS_DIALOG ->
                        DialogHostResolver.resolve(fragment).dismiss()
                    SearchUiEventType.HIDE_SEARCH_KEYBOARD ->
                        fragment.hideKeyboard2()
                    SearchUiEventType.SHOW_EVENT_FILTER_SHEET ->
                        SearchFragment.showFilterSheet(fragment, event.type, event.value as List<ListBottomSheetItem>)
                    SearchUiEventType.SHOW_REVIEW_OPTIONS -> {
                        val review = event.value as ReviewContentCard
                        val index = SearchFragment.defaultIndex
                        val items = review.makeReviewOptionListItems()
                        val fm = fragment.parentFragmentManager
                        val click = ReviewSheetClickListener(review, fragment)
                        // The tag lookup skips showing a sheet while one with the same tag is
                        // still attached to the parent fragment manager, for instance after two
                        // quick taps. Each sheet kind below uses its own tag, so the check only
                        // blocks a duplicate of the same kind.
                        if (fm.findFragmentByTag("SearchFragment") == null) {
                            val sheet = ListBottomSheetFragment()
                            // Items travel in the arguments bundle under the key
                            // bottom_sheet_list, which the fragment manager restores if the sheet
                            // is recreated, while the click listener is attached separately after
                            // construction.
                            sheet.setArguments(BundleFactory.create("bottom_sheet_list" to items))
                            sheet.listener = click
                            sheet.show(fm, "SearchFragment")
                        }
                    }
                    SearchUiEventType.SHOW_EVENT_FILTER_BOTTOM_SHEET -> {
                        val items = event.`value` as List<FilterTagBottomSheetItem>
                        val fm = fragment.parentFragmentManager
                        val click = TextCompatHelper(24)
                        if (fm.findFragmentByTag("ReviewFilters") == null) {
                            val sheet = FilterTagBottomSheet()
                            sheet.setArguments(BundleFactory.create("bottom_sheet_list" to items))
                            sheet.fragmentComponent = click
                            sheet.show(fm, "ReviewFilters")
                        }
                    }
                    SearchUiEventType.SHOW_REVIEW_FILTER_SHEET ->
                        SearchFragment.showFilterSheet(fragment, event.type, event.value as List<ListBottomSheetItem>)
                    SearchUiEventType.SHOW_HOSPITAL_FILTER_SHEET -> {
                        val items = event.`value` as List<EventHospitalFilterBottomSheetItem>
                        val index = SearchFragment.defaultIndex
                        val fm = fragment.parentFragmentManager
                        val click = AppScope(fragment, 20)
                        if (fm.findFragmentByTag("HospitalsFilters") == null) {
                            val sheet = HospitalFilterBottomSheet()
                            sheet.setArguments(BundleFactory.create("bottom_sheet_list" to items))
                            sheet.listener = click
                            sheet.show(fm, "HospitalsFilters")
                        }
                    }
                    // The region sheet follows the same guard-then-show order but hands its click
                    // handler over through setPendingCallback instead of a listener field.
                    SearchUiEventType.SHOW_REGION_FILTER_SHEET -> {
                        val items = event.`value` as List<RegionFilterModel>
                        val index = SearchFragment.defaultIndex
                        val fm = fragment.parentFragmentManager
                        val click = ScrapHandler(fragment, 22)
                        if (fm.findFragmentByTag("RegionFilters") == null) {
                            val sheet = RegionFilterFragment()
                            sheet.setArguments(BundleFactory.create("bottom_sheet_list" to items))
                            sheet.setPendingCallback(click)
                            sheet.show(fm, "RegionFilters")
                        }
                    }
                    SearchUiEventType.RELOAD_EVENT_TABS -> {
                        val index = SearchFragment.defaultIndex
                        val tabLayout = fragment.binding.tlSearchResult
                        // The count view is looked up inside the first direct child of the tab
                        // layout, while the keyword label is searched across the whole tab layout,
                        // which returns the first matching view in its hierarchy; both read tab
                        // index 0 from the view model.
                        val tab = tabLayout.getChildAt(0)
                        tabLayout.findViewById<TextView>(R.id.search_tab_count)!!.setText(fragment.navigator.tabKeyword(0))
                        val count = fragment.navigator.tabResultCount(0)
                        val countView = tab.findViewById<TextView>(R.id.filter)!!
                        countView.text = count
                        // 8 and 0 are View.GONE and View.VISIBLE: an empty count string removes
                        // the count view from layout, and any other text, such as "12", shows it.
                        if (count.length == 0) countView.visibility = 8 else countView.visibility = 0
                    }
                    else -> {}
                }
            }
            else -> {
                // post queues setupTabs on the input field's message queue, so it runs after the
                // current main-thread work instead of inside this emission.
                fragment.binding.getInputField().post(fragment::setupTabs)
            }
        }
    }

    /**
     * Rebuilds only for states whose isRefresh is true; otherwise it returns at once without
     * touching views or scheduling tab setup. On a refresh it fills the tag row, replaces the four
     * pager containers from the current tab data and clears isRefresh in the stored state. It then
     * sets up tabs and, after a 50 ms pause, posts a pager runnable built with the incoming state.
     * When currentSearchTab is null the rebuild is skipped, but tab setup and the posted runnable
     * still run.
     */
    suspend fun applyState(state: ViewPagerUiState) {
        Logger2.log()
        if (!state.isRefresh) return
        Logger2.log()

        // Both views are bound to the view model's list holders before those holders are refilled
        // below.
        ViewStateBinder.bindList(
            fragment.binding.rvTreatementTags,
            fragment.navigator.reviewListState,
        )
        ViewStateBinder.bindPager(
            fragment.binding.vp2SearchResult,
            fragment.navigator.searchContainers,
        )

        val viewModel = fragment.navigator
        val tabs = viewModel.currentSearchTab()
        if (tabs != null) {
            val eventTab = tabs.event
            val reviewTab = tabs.review
            val tvTab = tabs.tv
            val hospitalTab = tabs.hospital

            val dim1 = eventTab.itemCount
            val dim2 = reviewTab.itemCount
            val dim3 = tvTab.itemCount
            val dim4 = hospitalTab.itemCount
            val dim5 = viewModel.session.hasAccessToken
            Logger2.log()

            // The tag row always starts with one pinned cell flagged true, labelled with
            // solutionTag's value or an empty string when solutionTag is null. Each treatment then
            // adds one unflagged cell after it. With three treatments the submitted list holds
            // four cells; with null treatments it holds only the pinned cell.
            val treatments = tabs.solutionTag
            val label = treatments?.value ?: ""
            // Each forwarder names a SearchViewModel method and its JVM descriptor;
            // onSolutionTagClick takes a single String.
            val pin = SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onSolutionTagClick", "onSolutionTagClick(Ljava/lang/String;)V", 0, 15)
            val built0 = SolutionTagCell(label, true, pin)
            val pinnedList = singletonList2(built0)
            val sdf = tabs.treatments as List<TextTemplate>?
            val cellList = if (sdf != null) {
                val converted = sdf.size
                // The list is presized to the treatment count, so appending one cell per treatment
                // never grows it.
                val mapped = ArrayList<Any?>(converted)
                val cfNull = sdf.iterator()
                while (cfNull.hasNext()) {
                    val exifInt = cfNull.next()
                    val inputLabel = exifInt.value
                    val fwd = SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onSolutionTagClick", "onSolutionTagClick(Ljava/lang/String;)V", 0, 16)
                    val cell = SolutionTagCell(inputLabel, false, fwd)
                    mapped.add(cell)
                }
                mapped
            } else {
                emptyList<Any?>()
            }
            val combined = pinnedList.plus(cellList)
            viewModel.reviewListState.submitList(combined, null)

            // keywordSearchEvents is reset to 0 and the container list emptied before the four
            // containers are appended, so pages from the previous search are not kept alongside
            // the new ones.
            viewModel.keywordSearchEvents.setValue(0)
            viewModel.searchContainers.getItems().clear()

            // These casts are unchecked because of generic erasure, so a tab holding the wrong
            // element type fails only later, when an element is read as the expected model.
            val eventList = eventTab.items as List<EventContentModel>
            val eventIsEmpty = eventList.isEmpty()
            val reviewList = reviewTab.items as List<ReviewContent>
            val reviewIsEmpty = reviewList.isEmpty()
            val tvList = tvTab.items as List<TvContent>
            val tvIsEmpty = tvList.isEmpty()
            val hospitalList = hospitalTab.items as List<HospitalContent>
            val hospitalIsEmpty = hospitalList.isEmpty()

            // Containers are appended in the fixed order event, review, TV, hospital, which sets
            // the page order of the pager bound above.
            val outputItems = viewModel.searchContainers.getItems()
            val fadeMode = CardPadding.ZERO

            // Event container
            run {
                val cmp = HashDiffItemCallback<Any>()
                val outer = DiffListManager(cmp)
                val draft = viewModel.buildEventItems(eventList, SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onClickEvent", "onClickEvent(Lgodticket/mobile/domain/model/ui/event/EventContentModel;)V", 0, 17))
                outer.submitList(draft, null)
                // Each page's loading state depends only on whether its list is empty: EMPTY for
                // zero items, LOADED otherwise.
                val layoutState = if (eventIsEmpty) ListLoadingType.EMPTY else ListLoadingType.LOADED
                val zeroPad = SearchCategory.EVENT
                val arrow = ReviewCallbackFunction(2, viewModel, SearchViewModel::class.java, "onScrollStateChanged", "onScrollStateChanged(ILkotlin/ranges/IntRange;)V", 0, 15)
                val emitInst = FlowFactory.createStateFlow(eventIsEmpty)
                val log = ActionDispatcher(0, viewModel, SearchViewModel::class.java, "onClickMap", "onClickMap()V", 0, 19)
                val mapBtn = MapButton(emitInst, viewModel.initialLoadingFlow, log)
                // The event page gets one filter card built from three resource strings, the event
                // request filter and two forwarders that both target onEventFilterClick. The card
                // is submitted into tvListState, which the container then receives as its filter
                // list.
                val filters = ArrayList<Any?>()
                val d1r = viewModel.resourceManager
                val t0 = d1r.getString(2132017524)
                val m3 = d1r.getString(2132018926)
                val t3 = d1r.getString(2132018783)
                val eventFilter = eventTab.requestFilter as EventSearch.RQ
                val chip1 = SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onEventFilterClick", "onEventFilterClick(Lgodticket/mobile/domain/model/enums/SearchFilterClick;)V", 0, 24)
                val chip2 = SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onEventFilterClick", "onEventFilterClick(Lgodticket/mobile/domain/model/enums/SearchFilterClick;)V", 0, 25)
                val card0 = SearchEventFilterCard(t0, m3, t3, eventFilter, chip1, chip2)
                filters.add(card0)
                val listState = viewModel.tvListState
                listState.submitList(filters, null)
                val refresher = SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onSwipeRefresh", "onSwipeRefresh(Lgodticket/mobile/ui/screen/search/SearchTabType;)V", 0, 26)
                val spinner = viewModel.progressLiveData
                // The first spacing value is Padding10 only when events exist and stays ZERO for
                // an empty list; the second is Padding16 and the third ZERO.
                var g = CardPadding.Padding10
                var p1 = fadeMode
                if (!eventIsEmpty) p1 = g
                var p2 = CardPadding.Padding16
                var p3 = fadeMode
                val spacing = RecyclerViewItemSpacing(p1, p2, p3, 0, 1)
                val actionCount = SearchActionCallback(viewModel, 2)
                val dblClickScroll = SearchActionHandler(viewModel, 5)
                val msg = SearchActionHandler(viewModel, 6)
                val rank = viewModel.rankingListState
                // The event container is the only one given a scroll-state callback and a map
                // button. The map button's flow starts with whether the event list is empty, and
                // it also receives the view model's initial loading flow.
                outputItems.add(VerticalSearchRecyclerViewContainer(outer, rank, layoutState, listState, fadeMode, spacing, zeroPad, actionCount, arrow, mapBtn, dblClickScroll, msg, refresher, spinner))
            }

            // Review container
            run {
                val cmp2 = ReviewDiffCallback()
                val outer2 = DiffListManager(cmp2)
                // Review items come from buildReviewItems and are diffed with ReviewDiffCallback
                // instead of the hash-based callback used by the other pages.
                outer2.submitList(viewModel.buildReviewItems(reviewList), null)
                val layoutState1 = if (reviewIsEmpty) ListLoadingType.EMPTY else ListLoadingType.LOADED
                val filters1 = ArrayList<Any?>()
                val d1r = viewModel.resourceManager
                val t0 = d1r.getString(2132018870)
                val m3 = d1r.getString(2132018876)
                val reviewFilter = reviewTab.requestFilter as Review.RQ
                val chip1 = SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onReviewFilterClick", "onReviewFilterClick(Lgodticket/mobile/domain/model/enums/SearchFilterClick;)V", 0, 18)
                // The review filter card carries two resource strings, the review request filter
                // and one forwarder to onReviewFilterClick. It goes into filterListState, separate
                // from the event page's filter holder.
                val card1 = SearchReviewFilterCard(t0, m3, reviewFilter, chip1)
                filters1.add(card1)
                val listState1 = viewModel.filterListState
                listState1.submitList(filters1, null)
                val refresher1 = SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onSwipeRefresh", "onSwipeRefresh(Lgodticket/mobile/ui/screen/search/SearchTabType;)V", 0, 19)
                val rank2 = viewModel.rankingListState
                val spinner1 = viewModel.progressLiveData
                // Review spacing does not depend on emptiness: ZERO, Padding16, ZERO.
                val spacing2 = RecyclerViewItemSpacing(fadeMode, CardPadding.Padding16, fadeMode, 0, 1)
                val count1 = SearchActionCallback(viewModel, 4)
                val msg2 = UiEventHandler(10)
                val msg3 = UiEventHandler(11)
                outputItems.add(VerticalSearchRecyclerViewContainer(outer2, rank2, layoutState1, listState1, fadeMode, spacing2, SearchCategory.REVIEW, count1, null, null, msg2, msg3, refresher1, spinner1))
            }

            // TV container
            run {
                val cmp3 = HashDiffItemCallback<Any>()
                val outer3 = DiffListManager(cmp3)
                // TV cards are mapped with the session's hasAccessToken flag, a forwarder to
                // onTvClick that takes a TvContent, and a view model action handler.
                outer3.submitList(
                    TvContentCardMapper.toContentCards(
                        tvList,
                        viewModel.session.hasAccessToken,
                        SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onTvClick", "onTvClick(Lgodticket/mobile/domain/model/ui/tv/TvContent;)V", 0, 20),
                        SearchActionHandler(viewModel, 1)
                    ), null
                )
                val zeroPad1 = if (tvIsEmpty) ListLoadingType.EMPTY else ListLoadingType.LOADED
                val arrow2 = SearchCategory.TV
                val refresher2 = SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onSwipeRefresh", "onSwipeRefresh(Lgodticket/mobile/ui/screen/search/SearchTabType;)V", 0, 21)
                val rank3 = viewModel.rankingListState
                val spinner2 = viewModel.progressLiveData
                // As on the event page, the first spacing value is Padding12 only when TV items
                // exist. Unlike the event and review pages, TV passes no filter list state and
                // Padding16 where those pass ZERO, and its fourth spacing argument is 1 instead of
                // 0.
                val spacing3 = RecyclerViewItemSpacing(if (tvIsEmpty) fadeMode else CardPadding.Padding12, CardPadding.Padding16, fadeMode, 1, 1)
                val dblClickScroll1 = SearchActionCallback(viewModel, 0)
                val msg4 = UiEventHandler(12)
                val msg5 = UiEventHandler(13)
                outputItems.add(VerticalSearchRecyclerViewContainer(outer3, rank3, zeroPad1, null, CardPadding.Padding16, spacing3, arrow2, dblClickScroll1, null, null, msg4, msg5, refresher2, spinner2))
            }

            // Hospital container
            run {
                val cmp4 = HashDiffItemCallback<Any>()
                val outer4 = DiffListManager(cmp4)
                val token = viewModel.session
                val hasToken = token.hasAccessToken
                val clickCall = SearchActionHandler(viewModel, 4)
                val clickForward = SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onHospitalClick", "onHospitalClick(Lgodticket/mobile/domain/model/ui/hospital/HospitalContent;)V", 0, 22)
                // Hospital cards are mapped like TV cards from the session's hasAccessToken flag.
                // The two middle arguments are null, and both a view model action handler and a
                // forwarder to onHospitalClick are supplied.
                val hospCards = HospitalCardMapper.toHospitalCards(hospitalList, hasToken, null, null, clickCall, clickForward)
                outer4.submitList(hospCards, null)
                val loadFlag = if (hospitalIsEmpty) ListLoadingType.EMPTY else ListLoadingType.LOADED
                val arrow3 = SearchCategory.HOSPITAL
                val refresher3 = SearchActionForwarder(1, viewModel, SearchViewModel::class.java, "onSwipeRefresh", "onSwipeRefresh(Lgodticket/mobile/ui/screen/search/SearchTabType;)V", 0, 23)
                val rank4 = viewModel.rankingListState
                val spinner3 = viewModel.progressLiveData
                val spacing4 = RecyclerViewItemSpacing(fadeMode, CardPadding.Padding16, fadeMode, 0, 1)
                val dblClickScroll2 = SearchActionCallback(viewModel, 3)
                val msg6 = UiEventHandler(14)
                val msg7 = UiEventHandler(15)
                // The hospital page mirrors the TV page in passing no filter list state and
                // Padding16, but its spacing is fixed at ZERO, Padding16, ZERO.
                outputItems.add(VerticalSearchRecyclerViewContainer(outer4, rank4, loadFlag, null, CardPadding.Padding16, spacing4, arrow3, dblClickScroll2, null, null, msg6, msg7, refresher3, spinner3))
            }

            // refresh is called only after the container list holds all four pages, so nothing it
            // triggers sees a partly rebuilt list.
            viewModel.searchContainers.refresh()

            // Clear the refresh flag while keeping the current position
            val tooltip = viewModel.tooltipState
            var cur: ViewPagerUiState
            var next: ViewPagerUiState
            // The compare-and-set loop re-reads the value and retries if another writer replaced
            // it between the read and the swap. This way a position set concurrently is carried
            // into the new state instead of being overwritten with a stale one.
            do {
                cur = tooltip.value as ViewPagerUiState
                next = ViewPagerUiState(false, cur.position)
            } while (!tooltip.compareAndSet(cur, next))

            outputItems.hashCode()
            Logger2.log()
        }

        // setupTabs runs after the rebuild. delay then suspends the coroutine for 50 ms without
        // blocking the thread, and post queues the runnable on the pager's message queue, so it
        // runs after work already queued on the main thread.
        fragment.setupTabs()
        delay(50L)
        fragment.binding.vp2SearchResult.post(a_2(10, fragment, state))
    }
}

/*
 * Drives a two-tab reservation screen, with a ticket tab at index 0 and a reservation-status tab
 * at index 1. At construction it builds the tab bar and then, for each tab, one container that
 * holds the list, sample, login-prompt and header states; the containers sit in
 * contentStates.items by tab index. A header tag click stores the selection in ticketFilterId or
 * reservationFilterId, re-submits the tag cells and calls loadTabData. loadTabData fetches on
 * viewModelScope and replaces that tab's list. A tab-1 load stores pageable, which
 * ReservationLoadMore reads to append the next page. Clicks inside ticket group cards open web
 * pages or post navigation moves.
 */
package reservation
import app.ui.logAttributionEvent

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonTabProperty
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ReservationStatusTabType
import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonTabCell
import jalvitro.mobile.ui.component.common.CommonTextTagCell
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.common.EmptyLoginCard
import jalvitro.mobile.ui.component.reservation.ReservationContentCard
import jalvitro.mobile.ui.component.reservation.ReservationHeaderCard
import jalvitro.mobile.ui.component.reservation.VerticalRecyclerViewReservationStateContainer
import io.github.lannelix.antonio.core.AntonioModel
import app.list.DiffListManager as SubmittableRecyclerViewState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.imagepicker.ThrottledLiveData
import app.logging.Logger2 as PoolRegistry
import resource.ResourceManager as IResourceManager
import usecase.FetchReservationsByStatusUseCase
import app.usecase.FetchReservationsNextUseCase
import usecase.FetchTicketsGroupByHospitalsUseCase
import app.usecase.GetServiceSummaryUseCase
import app.common2.getAvailableHeight
import app.ui.AppViewModel

/**
 * appContext is kept as context for colors, the available height and ticket status strings.
 * reservationsNextUseCase is public because the ReservationLoadMore extension calls it from
 * outside the class body.
 */
class ReservationViewModel(
    appContext: Context,
    private val ticketsGroupbyHospitalsUseCase: FetchTicketsGroupByHospitalsUseCase,
    private val reservationsByStatusUseCase: FetchReservationsByStatusUseCase,
    val reservationsNextUseCase: FetchReservationsNextUseCase,
    private val resourceManager: IResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    getServiceSummaryUseCase: GetServiceSummaryUseCase,
) : AppViewModel() {

    private val context: Context = appContext
    /**
     * Only onClickTab writes it. Observers read tabEvent, which is the same object typed as
     * read-only LiveData.
     */
    val mutableTabEvent: MutableLiveData<ReservationSingleEvent?> = ThrottledLiveData()
    val tabEvent: LiveData<ReservationSingleEvent?> = mutableTabEvent
    /**
     * Both containers get this same object as their refresh value, and nothing in this class sets
     * it away from false.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * It is collected eagerly so ticket cards can read serviceSummary.value at once. Until the
     * first emission the value is null, and the ticket cards then treat duplicate booking as not
     * allowed.
     */
    val serviceSummary = getServiceSummaryUseCase.preferenceFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Holds the selected tag index for each tab's header, and every tag cell of that tab gets the
     * same object as selectedIds. These are declared before contentStates because its initializer
     * passes them to the cells.
     */
    val ticketFilterId = MutableLiveData(0L)
    val reservationFilterId = MutableLiveData(0L)

    /**
     * Starts with two cells, ids 0 and 1, and the first one selected. It has to come before
     * contentStates, which iterates its list. It must not hold more than two cells, because
     * sampleTitles and loginTitles have two entries each.
     */
    val tabViewState = SubmittableRecyclerViewState(HashDiffItemCallback<CommonTabCell>()).apply {
        // 초기화
        submitList(
            arrayListOf(
                CommonTabCell(id = 0, select = true, title = resourceManager.getString(R.string.normalTab), ::onClickTab),
                CommonTabCell(id = 1, select = false, title = resourceManager.getString(R.string.cancelTab), ::onClickTab)
            ), null
        )
    }

    /**
     * Builds one container per tab cell, appended in tab order. Other methods rely on this order
     * when they cast items[0] as the ticket tab and items[1] as the reservation tab.
     */
    val contentStates = app.list.ItemListController().apply {
        // Becomes each container's id and goes up after each add, so the ids are 0 and 1 and match
        // the container's index in items.
        var position = 0L;
        // Tab 0's list diffs ticket cards with TicketItemDiffCallback, while tab 1's list hashes
        // ReservationContentCard items.
        tabViewState.currentList.forEachIndexed { index, selectValue ->
            val recyclerState = if (index == 0) SubmittableRecyclerViewState(TicketItemDiffCallback())
                                else SubmittableRecyclerViewState(HashDiffItemCallback<ReservationContentCard>())
            // Receives one EmptyContentCard per tab, and that card's button calls
            // onClickEmptyButton with the tab index.
            val headerState = SubmittableRecyclerViewState(HashDiffItemCallback<EmptyContentCard>())
            val emptyState = SubmittableRecyclerViewState(HashDiffItemCallback<EmptyLoginCard>())
            // Tab 0 puts its tag cells here directly. Tab 1 puts one ReservationHeaderCard here
            // that wraps its own tag list. The two header click handlers cast the items to match.
            val headerViewState = SubmittableRecyclerViewState(HashDiffItemCallback<AntonioModel>())

            // Picked by tab index: tab 0 gets sampleReservationTitle and tab 1 gets
            // sampleReservationHeaderTitle.
            val sampleTitles = listOf(resourceManager.getString(R.string.sampleReservationTitle), resourceManager.getString(R.string.sampleReservationHeaderTitle))
            headerState.submitList(
                arrayListOf(
                    EmptyContentCard(
                        sampleTitles[index],
                        "",
                        R.drawable.sample_reservation,
                        actionBtnStr = resourceManager.getString(R.string.sampleReservationButton),
                        actionOnClick = { onClickEmptyButton(index) },
                        height = context.getAvailableHeight(0.7f)
                    )
                ), null
            )


            // Both entries are the same string, so the two tabs show the same login prompt.
            val loginTitles = listOf(resourceManager.getString(R.string.sampleReservationLogin), resourceManager.getString(R.string.sampleReservationLogin))
            emptyState.submitList(
                arrayListOf(
                    EmptyLoginCard(
                        loginTitles[index],
                        "",
                        actionBtnStr = resourceManager.getString(R.string.sampleReservationAble),
                        actionOnClick = ::onClickLoginAction
                    )
                ), null
            )

            // Each tag's id is its position in makeTicketTabStatuses. onClickTicketHeader turns id
            // 0 into UNUSED and id 1 into USED.
            if (index == 0) {
                headerViewState.submitList(
                    TicketStatusEnums.makeTicketTabStatuses().mapIndexed { index, it ->
                        CommonTextTagCell(
                            TextTemplate(index.toLong(), it.resourceIdToString(context), ""),
                            onClick = ::onClickTicketHeader,
                            selectedIds = ticketFilterId
                        )
                    }, null
                )
            } else if (index == 1) {
                // Tab 1's tags live in this nested state inside the header card. Their ids are
                // positions in makeAllStatuses.
                val filterHeaderState = SubmittableRecyclerViewState(HashDiffItemCallback<CommonTextTagCell>())
                filterHeaderState.submitList(
                    ReservationStatusTabType.makeAllStatuses().mapIndexed { index, it ->
                        CommonTextTagCell(
                            TextTemplate(
                                id = index.toLong(),
                                value = resourceManager.getString(it.stringResId),
                                description = ""
                            ),
                            onClick = ::onClickReservationHeader,
                            selectedIds = reservationFilterId
                        )
                    }, null
                )
                headerViewState.submitList(
                    listOf(
                        ReservationHeaderCard(onClick = ::onClickReservationHeader, filterHeaderState = filterHeaderState)
                    ), null
                )
            }
            // Tab 0 gets a whiteEE background, horizontal Padding20 and top ZERO. Tab 1 gets
            // white_f5f5f7, Padding14 and top Padding28. Both tabs use vertical Padding16.
            val backgroundColor = if(index == 0) appContext.getColor(R.color.whiteEE) else appContext.getColor(R.color.white_f5f5f7)
            val margin = if (index == 0) CardPadding.Padding20 else CardPadding.Padding14
            val margin2 = if(index == 0) CardPadding.ZERO else CardPadding.Padding28
            items.add(
                VerticalRecyclerViewReservationStateContainer(
                    position++, recyclerState, headerState, emptyState, headerViewState, appBarStateChangeListener = null, backgroundColor = backgroundColor, verticalPadding = CardPadding.Padding16, horizontalPadding = margin, onLoadMore = ::onLoadMore, topPadding = margin2, onSwipeRefresh = ::onSwipeRefresh, refresh = loading
                )
            )
        }
    }

    // 페이징
    var pageable: PageableTemplate? = null

    private var pendingJob: Deferred<*>? = null

    /**
     * Emits MOVE_TAB with the position and logs the attribution with the cell's title. It does not
     * change which cell is selected; updateTabSelection does that.
     */
    private fun onClickTab(position: Int, selectValue: CommonTabCell) {
        val event = ReservationSingleEvent(ReservationSingleEventType.MOVE_TAB, position, null)
        mutableTabEvent.value = event

        logAttributionEvent(
            AttributionKeys.RESERVATION_UpperMenuBarClick,
            CommonTabProperty(reservationTabName = selectValue.title)
        )
    }

    /**
     * Wraps each content in a card whose clicks go to this class's handlers, keeping the input
     * order; an empty input gives an empty list. ReservationLoadMore uses it to build cards for
     * appended pages.
     */
    fun toContentCards(list: List<ReservationContent>): ArrayList<ReservationContentCard> {
        val cards = ArrayList<ReservationContentCard>()
        for (content in list) {
            cards.add(
                ReservationContentCard(
                    template = content,
                    onClick = ::onClickReservationCard,
                    onClickHospital = ::onClickReservationHospital,
                    onClickButton = ::onClickReservationButton,
                )
            )
        }
        cards.isEmpty().let { isEmpty ->
        }
        return cards
    }

    /**
     * A null statuses means no filter: tab 0 fetches all groups and tab 1 passes null on to
     * fetchReservationsByStatus. After the guards, any position other than 0 or 1 does nothing.
     */
    fun loadTabData(position: Int, statuses: List<Enum<*>>? = null) {
        if (contentStates.items.isEmpty() || contentStates.items.size < position) return

        // Without an access token nothing is fetched, and both lists keep what they show.
        if (!loginRequiredState().hasAccessToken) {
            return
        }

        when (position) {
            0 -> {
                // When a first status is present it must be a TicketStatusEnums, or the cast
                // throws; any further statuses are ignored. The logged cards and the submitted
                // cards come from two separate toContentCards calls. A failure submits nothing,
                // and pageable is never touched here.
                viewModelScope.launch {
                    (statuses?.firstOrNull()?.let { ticketsGroupbyHospitalsUseCase.execute(it as TicketStatusEnums) } ?: ticketsGroupbyHospitalsUseCase.fetchTicketsGroupByHospitals()).fold(
                        onSuccess = { ticketGroups ->
                            PoolRegistry.debug("예약 패널현황")
                            PoolRegistry.debug("[${toContentCards(ticketGroups)}]")
                            (contentStates.items[0] as VerticalRecyclerViewReservationStateContainer).recyclerViewState.submitList(
                                toContentCards(ticketGroups), null
                            )
                        },
                        onFailure = {

                        }
                    )
                }
            }
            1 -> {
                viewModelScope.launch {
                    // A failed fetch returns here, leaving the list and pageable unchanged.
                    val result = reservationsByStatusUseCase.fetchReservationsByStatus(statuses).getOrNull() ?: return@launch
                    val contents = DataModelMapper.convert(result)
                    PoolRegistry.debug("예약 상태 목록")
                    PoolRegistry.debug(contents.toString())

                    (contentStates.items[1] as VerticalRecyclerViewReservationStateContainer).recyclerViewState.submitList(toContentCards(contents), null)
                    // Set after the list is replaced, so the next ReservationLoadMore continues
                    // from this first page. Only tab 1 loads and ReservationLoadMore assign
                    // pageable, so a load-more from either container reads the cursor from the
                    // last tab-1 result.
                    pageable = result.pageable
                }
            }
        }
    }

    /**
     * type must equal an enum name exactly. For tab 0, a name with no match gives idx -1, and
     * onClickTicketHeader then stores -1 as the filter and loads nothing. For tab 1, a name with
     * no match changes nothing.
     */
    fun selectStatusByName(position: Int, type: String) {
        when (position) {
            0 -> {
                val selectedStatus = TicketStatusEnums.makeTicketTabStatuses().find { it.name.contentEquals(type) }
                val idx = TicketStatusEnums.makeTicketTabStatuses().indexOfFirst { it.name.contentEquals(type) }

                onClickTicketHeader(
                    TextTemplate(
                        idx.toLong(),
                        selectedStatus?.resourceIdToString(context) ?: "",
                        ""
                    )
                )
                return
            }
            1 -> {
                val selectedStatus = ReservationStatusTabType.makeAllStatuses().find { it.name.contentEquals(type) }
                val idx = ReservationStatusTabType.makeAllStatuses().indexOfFirst { it.name.contentEquals(type) }

                if (selectedStatus != null) {
                    val updateModel = TextTemplate(
                        idx.toLong(),
                        resourceManager.getString(selectedStatus.stringResId),
                        ""
                    )
                    onClickReservationHeader(updateModel)
                }
                return
            }
            else -> {
                return
            }
        }
    }

    /**
     * Stores the selection, re-submits the nested tag cells as copies that carry
     * reservationFilterId, re-submits copies of the header card, then reloads tab 1 with that
     * status. contentStates must already be built, since items[1]'s header items are cast to
     * ReservationHeaderCard.
     */
    fun onClickReservationHeader(model: TextTemplate) {
        reservationFilterId.value = model.id
        val reservationHeader = (contentStates.items[1] as VerticalRecyclerViewReservationStateContainer).headerViewState as SubmittableRecyclerViewState
        val headers = reservationHeader.currentList.map { it as ReservationHeaderCard
            // apply re-submits into the existing nested state, so each copied header card still
            // points at that same state object.
            val filterHeaderState = it.filterHeaderState.apply {
                submitList(it.filterHeaderState.currentList().map { c -> (c as CommonTextTagCell).copy(selectedIds = reservationFilterId) }, null)
            }
            it.copy(filterHeaderState = filterHeaderState)
        }
        ((contentStates.items[1] as VerticalRecyclerViewReservationStateContainer).headerViewState as SubmittableRecyclerViewState).submitList(headers, null)
        // model.id is the tag's index in makeAllStatuses, so the request asks for that status.
        loadTabData(1, listOf(ReservationStatusTabType.getTabIndexStatus(model.id.toInt())))
    }

    /**
     * Follows the same steps as the reservation header, but tab 0 has no nesting. For example, id
     * 1 sets ticketFilterId to 1 and calls loadTabData(0, [USED]). Any id other than 0 or 1 only
     * updates the selection.
     */
    fun onClickTicketHeader(model: TextTemplate) {
        ticketFilterId.value = model.id
        val ticketHeader = (contentStates.items[0] as VerticalRecyclerViewReservationStateContainer).headerViewState as SubmittableRecyclerViewState
        val tags = ticketHeader.currentList.map { (it as CommonTextTagCell).copy(selectedIds = ticketFilterId) }
        ((contentStates.items[0] as VerticalRecyclerViewReservationStateContainer).headerViewState as SubmittableRecyclerViewState).submitList(tags, null)
        when (model.id.toInt()) {
            0 -> {
                loadTabData(0, listOf(TicketStatusEnums.UNUSED))
                return
            }
            1 -> {
                loadTabData(0, listOf(TicketStatusEnums.USED))
                return
            }
            else -> {
                return
            }
        }
    }

    /**
     * Rebuilds both cells rather than editing them, so only the cell whose id equals newTabIndex
     * ends up selected. An index outside 0..1 leaves neither cell selected.
     */
    fun updateTabSelection(newTabIndex: Int) {
        tabViewState.submitList(
            arrayListOf(
                CommonTabCell(id = 0, select = newTabIndex == 0, title = resourceManager.getString(R.string.normalTab), ::onClickTab),
                CommonTabCell(id = 1, select = newTabIndex == 1, title = resourceManager.getString(R.string.cancelTab), ::onClickTab)
            ), null
        )
    }

    /**
     * Runs ReservationLoadMore on viewModelScope, which returns at once unless pageable has a
     * non-empty next URL.
     */
    private fun onLoadMore(containerIndex: Long) {
        viewModelScope.launch {
            ReservationLoadMore(containerIndex)
        }
    }

    /**
     * Reloads with statuses left null, so the request carries no status filter even when a tag is
     * selected.
     */
    private fun onSwipeRefresh(containerIndex: Long) {
        loadTabData(containerIndex.toInt())
    }

    private fun onClickEmptyButton(position: Int) {
    }

    private fun onClickLoginAction() {
    }

    private fun onClickReservationHeader() {
    }

    private fun onClickReservationCard(content: ReservationContent) {
    }

    private fun onClickReservationHospital(content: ReservationContent) {
    }

    private fun onClickReservationButton(content: ReservationContent) {
    }


    /** Selects the tab at [position], as a click on [cell] does. */
    fun updateTabPosition(position: Int, cell: CommonTabCell) = onClickTab(position, cell)

    /**
     * The ticket tab's cards (tab 0, tickets grouped by hospital), as TicketGroupListLoader builds
     * them: one card per hospital showing its first TICKET_LIST_LIMIT tickets, with the selected
     * ticket filter and the member's duplicate-booking permission.
     */
    fun toContentCards(payload: jalvitro.mobile.domain.model.PayloadTicketGroupByHospitalMap): List<jalvitro.mobile.ui.component.reservation.TicketHospitalGroupContentCard> {
        // Read once for each call, with a null filter counting as 0 and every card in this build
        // getting the same value.
        val filterId = ticketFilterId.value ?: 0L
        val reservationDuplicationAllow = serviceSummary.value?.reservationDuplicationAllow ?: false
        // Produces one card per group, in the order DataModelMapper.convert returns them.
        return DataModelMapper.convert(payload).map { group ->
            val ticketCards = SubmittableRecyclerViewState(HashDiffItemCallback()).apply {
                // Every ticket in the group is mapped to a card before truncation. With a limit of
                // 3, for example, a group of 7 tickets keeps cards for tickets 1 to 3.
                submitList(
                    group.tickets
                        .map { jalvitro.mobile.ui.component.reservation.TicketContentCard(it, true, ::onClickGroupTicket) }
                        .take(jalvitro.mobile.ui.component.reservation.TicketHospitalGroupContentCard.TICKET_LIST_LIMIT)
                )
            }
            jalvitro.mobile.ui.component.reservation.TicketHospitalGroupContentCard(
                ticketSelectId = filterId,
                template = group,
                ticketContentCards = ticketCards,
                onClickHospital = ::onClickGroupHospital,
                onClickReservation = ::onClickGroupReservation,
                onClickAllTicket = ::onClickGroupAllTickets,
                reservationDuplicationAllow = reservationDuplicationAllow,
            )
        }
    }

    /** A ticket opens its detail web page (as the ticket list does, app.explore.CallbackAdapter kind 22). */
    private fun onClickGroupTicket(card: jalvitro.mobile.ui.component.reservation.TicketContentCard) {
        // The URL comes from webFrontUrl.ticketDetail applied to the card's template id.
        app.deeplink.AppNavigator.openWebPage(webviewUrlConfiguration.webFrontUrl.ticketDetail(card.template.id))
    }

    /** A hospital's name opens its detail web page. */
    private fun onClickGroupHospital(group: jalvitro.mobile.domain.model.ui.ticket.TicketHospitalGroupContent) {
        app.deeplink.AppNavigator.openWebPage(webviewUrlConfiguration.webFrontUrl.hospitalDetail(group.hospitalId))
    }

    /** "예약하기" opens the mobile reservation at the group's hospital, as the MOBILE_RESERVATION app link does. */
    private fun onClickGroupReservation(group: jalvitro.mobile.domain.model.ui.ticket.TicketHospitalGroupContent) {
        // The move is only posted on EventBus, and whatever handles MoveAction performs the
        // navigation. The bundle carries the hospital id, a null ticket id and booking type
        // CREATE.
        app.dialog.EventBus.post(app.dialog.MoveAction(R.id.action_to_mobile_reservation, app.core.BundleFactory.bundleOf(
            "extra_hospital_id" to group.hospitalId, "extra_ticket_id" to null, "extra_booking_type" to "CREATE")))
    }

    /** The all-tickets control opens the hospital's list (ReservationListByHospitalFragment, "extra_hospital_id"). */
    private fun onClickGroupAllTickets(group: jalvitro.mobile.domain.model.ui.ticket.TicketHospitalGroupContent) {
        // The bundle carries only the hospital id, and this move too is posted on EventBus.
        app.dialog.EventBus.post(app.dialog.MoveAction(R.id.action_to_reservation_list_by_hospital, app.core.BundleFactory.bundleOf(
            "extra_hospital_id" to group.hospitalId)))
    }
}

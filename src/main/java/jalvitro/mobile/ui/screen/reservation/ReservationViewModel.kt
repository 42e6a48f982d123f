/*
 * Builds the view state for a two-tab reservation screen: tab 0 lists tickets and tab 1 lists
 * reservations, and each tab has its own header filter, content list, empty card and login card.
 * The constructor sets up the tab strip, then one container per tab, so the containers sit in tab
 * order. A filter tag click goes through onClickTicketHeader or onClickReservationHeader into
 * applyTicketFilter or updateTabSelection. Those store the chosen id in a LiveData that the tag
 * cells share, rebuild the header cells and call loadReservations with the matching status enum.
 * selectTabByName drives the same path from a status name, and selectTab redraws the tab strip.
 */
package jalvitro.mobile.ui.screen.reservation
import app.common2.getAvailableHeight

import Vc.a_2
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import event.SingleLiveEvent
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonTabProperty
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ReservationStatusTabType
import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonTabCell
import jalvitro.mobile.ui.component.common.CommonTextTagCell
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.common.EmptyLoginCard
import jalvitro.mobile.ui.component.reservation.ReservationContentCard
import jalvitro.mobile.ui.component.reservation.ReservationHeaderCard
import jalvitro.mobile.ui.component.reservation.VerticalRecyclerViewReservationStateContainer
import jalvitro.mobile.ui.screen.base.BaseViewModel
import io.github.lannelix.antonio.core.state.SubmittableRecyclerViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import reservation.ReservationEvent
import reservationui.ReservationEventType
import reservationui.TicketDiffCallback
import resource.ResourceManager
import app.usecase.GetServiceSummaryUseCase
import usecase.ReservationsByStatusUseCase
import usecase.ReservationsNextUseCase
import usecase.TicketsGroupByHospitalsUseCase

class ReservationViewModel(
    private val appContext: Context,
    private val ticketsGroupbyHospitalsUseCase: TicketsGroupByHospitalsUseCase,
    private val reservationsByStatusUseCase: ReservationsByStatusUseCase,
    private val reservationsNextUseCase: ReservationsNextUseCase,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    getServiceSummaryUseCase: GetServiceSummaryUseCase,
) : BaseViewModel() {
    /**
     * Collection starts as soon as the view model is built, because of Eagerly in viewModelScope,
     * and stops when that scope is cleared; the value stays null until the use case's flow emits.
     */
    val serviceSummary = getServiceSummaryUseCase()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private var pageableTemplate: PageableTemplate? = null

    /**
     * One-shot events for the view; onClickTab is the only writer in this class.
     */
    private val _state = SingleLiveEvent<ReservationEvent>()
    val state = _state

    /**
     * The same LiveData instance goes to both containers, so a refresh flag set for one tab is
     * seen by the other.
     */
    val isRefreshing = MutableLiveData(false)

    /**
     * Cell ids 0 and 1 match the container positions used by loadReservations and the header
     * lookups; the ticket tab starts selected, and selectTab rebuilds these same two cells.
     */
    val tabViewState: SubmittableRecyclerViewState<CommonTabCell> = SubmittableRecyclerViewState(
        HashDiffItemCallback<CommonTabCell>()
    ).apply {
        e(
            arrayListOf(
                CommonTabCell(
                    id = 0,
                    selected = true,
                    title = resourceManager.getString(R.string.reservation_ticket_list_tab),
                    onClickCell = ::onClickTab,
                ),
                CommonTabCell(
                    id = 1,
                    selected = false,
                    title = resourceManager.getString(R.string.reservation_appointment_status_tab),
                    onClickCell = ::onClickTab,
                )
            ), null
        )
    }

    /**
     * Both ids start at 0, the first status in each header. Each header hands one LiveData
     * instance to all of its tag cells, so setting the value here reaches every cell in that
     * header at once.
     */
    private val selectedTicketStatusId: MutableLiveData<Long> = MutableLiveData(0L)
    private val selectedReservationStatusId: MutableLiveData<Long> = MutableLiveData(0L)

    /**
     * Each pass of the mapIndexed below adds one container whose id is the loop index, so later
     * code reaches the ticket tab as containers.a[0] and the reservation tab as containers.a[1].
     */
    val containers: a_2<VerticalRecyclerViewReservationStateContainer> =
        a_2<VerticalRecyclerViewReservationStateContainer>().apply {
            // 이용권, 예약 탭 복합.
            tabViewState.a().mapIndexed { index, _ ->
                // 각 탭의 데이터를 담아 줄 어댑터.
                val contentState = if (index == 0) {
                    // Ticket rows use TicketDiffCallback, while reservation rows are compared with
                    // the hash-based callback.
                    SubmittableRecyclerViewState(TicketDiffCallback())
                } else {
                    SubmittableRecyclerViewState(HashDiffItemCallback<ReservationContentCard>())
                }

                val emptyContentState = SubmittableRecyclerViewState(
                    HashDiffItemCallback<EmptyContentCard>()
                ).apply {
                    // titles has two entries chosen by tab index, so a third tab would throw
                    // IndexOutOfBoundsException here and in the login block.
                    val titles = listOf(
                        resourceManager.getString(2132018904),
                        resourceManager.getString(2132018445),
                    )
                    e(
                        ArrayList<EmptyContentCard>().apply {
                            add(
                                EmptyContentCard(
                                    titles[index],
                                    "",
                                    resourceManager.getString(2132018444),
                                    {
                                        // The empty card's action only records an attribution
                                        // event with no properties; its height comes from
                                        // getAvailableHeight with a factor of 0.7.
                                        trackAttributionEvent(AttributionKeys.RESERVATION_EmptyStateConsult, null)
                                    },
                                    appContext.getAvailableHeight(0.7f)
                                )
                            )
                        }, null
                    )
                }

                // 미로그인 사용자를 위한 어댑터.
                val loginState = SubmittableRecyclerViewState(
                    HashDiffItemCallback<EmptyLoginCard>()
                ).apply {
                    // Both entries read the same resource, so the login card has the same title on
                    // both tabs.
                    val titles = listOf(
                        resourceManager.getString(2132017931),
                        resourceManager.getString(2132017931),
                    )
                    e(
                        ArrayList<EmptyLoginCard>().apply {
                            add(
                                EmptyLoginCard(
                                    titles[index],
                                    "",
                                    resourceManager.getString(2132017930),
                                    ::onClickLoginAction
                                )
                            )
                        }, null
                    )
                }

                // The header shape differs per tab. Tab 0 gets a flat row of tag cells, and tab 1
                // gets a single ReservationHeaderCard that holds its own nested tag list. Any
                // other index gets an empty state.
                val headerState = when (index) {
                    0 -> {
                        SubmittableRecyclerViewState(
                            HashDiffItemCallback<CommonTextTagCell>()
                        ).apply {
                            // Each tag's id is its position in makeTicketTabStatuses, and
                            // applyTicketFilter maps ids 0 and 1 back to UNUSED and USED.
                            e(
                                TicketStatusEnums.makeTicketTabStatuses()
                                    .mapIndexed { subIndex, status ->
                                        CommonTextTagCell(
                                            template = TextTemplate(
                                                id = subIndex.toLong(),
                                                text = status.resourceIdToString(appContext),
                                                data = ""
                                            ),
                                            onClickCell = ::onClickTicketHeader,
                                            state = selectedTicketStatusId
                                        )
                                    },
                                null
                            )
                        }
                    }

                    1 -> {
                        SubmittableRecyclerViewState(
                            HashDiffItemCallback<ReservationHeaderCard>()
                        ).apply {
                            e(
                                listOf(
                                    ReservationHeaderCard(
                                        onClickFilterHeaderContent = ::onClickReservationHeader,
                                        filterHeaderState = SubmittableRecyclerViewState(
                                            HashDiffItemCallback<CommonTextTagCell>()
                                        ).apply {
                                            // Tag ids are positions in makeAllStatuses;
                                            // updateTabSelection turns the id back into a status
                                            // through getTabIndexStatus.
                                            e(
                                                ReservationStatusTabType.makeAllStatuses()
                                                    .mapIndexed { subIndex, status ->
                                                        CommonTextTagCell(
                                                            template = TextTemplate(
                                                                id = subIndex.toLong(),
                                                                text = resourceManager.getString(
                                                                    status.stringResId
                                                                ),
                                                                data = ""
                                                            ),
                                                            onClickCell = ::onClickReservationHeader,
                                                            state = selectedReservationStatusId
                                                        )
                                                    }, null
                                            )
                                        }
                                    )
                                ),
                                null
                            )
                        }
                    }

                    else -> SubmittableRecyclerViewState(HashDiffItemCallback<CommonTextTagCell>())
                }

                // The arguments set per-tab styling: a blue or cyan background, inner padding of
                // 20 or 14, and a final padding of ZERO for tickets or 28 for reservations. Both
                // tabs share the load-more and refresh callbacks and isRefreshing.
                a.add(
                    VerticalRecyclerViewReservationStateContainer(
                        index.toLong(),
                        contentState,
                        emptyContentState,
                        loginState,
                        headerState,
                        null,
                        if (index == 0) appContext.getColor(R.color.blue_light) else appContext.getColor(R.color.cyan_light),
                        CardPadding.Padding16,
                        if (index == 0) CardPadding.Padding20 else CardPadding.Padding14,
                        ::onLoadMore,
                        if (index == 0) CardPadding.ZERO else CardPadding.Padding28,
                        ::onSwipeRefresh,
                        isRefreshing
                    )
                )
            }
        }

    // 예약 카드 목록 변환.
    fun toReservationCards(list: List<ReservationContent>): ArrayList<ReservationContentCard> {
        // The result list is presized to the input size. Every card gets the same three click
        // handlers, which receive the ReservationContent of that card.
        return list.mapTo(ArrayList(list.size)) { reservationContent ->
            ReservationContentCard(
                reservation = reservationContent,
                onClickCard = ::onClickReservationCard,
                onClickHospitalURL = ::onClickReservationHospital,
                onClickCTA = ::onClickReservationButton,
            )
        }.run {
            if (isNotEmpty()) {
            }
            this
        }
    }

    // 예약 목록 불러오기.
    private fun loadReservations(
        position: Int,
        filterTypes: List<Enum<*>>
    ) {
        // Position is only checked against the container count. With two containers, position 1
        // passes (2 >= 1); position 2 also passes but matches no branch below, so nothing loads.
        if (containers.a.isNotEmpty() && containers.a.size >= position) {
            // Returns before any request when hasAccessToken is false.
            if (!createLoginRequiredState().hasAccessToken) {
                return
            }

            when (position) {
                // 이용권.
                0 -> {
                    // Each call launches a new coroutine without cancelling earlier ones, and the
                    // use case's return value is not used here.
                    viewModelScope.launch {
                        // The ticket load passes filterTypes on to this request.
                        ticketsGroupbyHospitalsUseCase(filterTypes)
                    }
                }

                // 예약.
                1 -> {
                    viewModelScope.launch {
                        reservationsByStatusUseCase(filterTypes)
                    }
                }
            }
        }
    }

    private var loadMoreJob: Job? = null

    // 예약 필터 선택 했을때.
    private fun updateTabSelection(template: TextTemplate) {
        // setValue must run on the main thread. The id is stored before the header is rebuilt, so
        // the copied tags point at the LiveData after it already holds the new selection.
        selectedReservationStatusId.value = template.id
        // The cast only holds for container 1, whose header was built as ReservationHeaderCard
        // cells. Each header card is copied, its nested filter state gets its tags re-copied with
        // the shared selection LiveData, and the rebuilt header list then replaces the old one.
        val headerViewState = (containers.a[1].headerViewState as SubmittableRecyclerViewState<ReservationHeaderCard>)
            .a().map { reservationHeader ->
                reservationHeader.copy(
                    filterHeaderState = reservationHeader.filterHeaderState.apply {
                        e(
                            a().map { tag ->
                                tag.copy(state = selectedReservationStatusId)
                            }, null
                        )
                    }
                )
            }
        (containers.a[1].headerViewState as SubmittableRecyclerViewState<ReservationHeaderCard>).e(headerViewState, null)

        // Example: tapping the third filter gives id 2, so getTabIndexStatus(2) gives the status
        // that is loaded into tab 1 as a one-element list.
        loadReservations(1, listOf(ReservationStatusTabType.getTabIndexStatus(template.id.toInt())))
    }

    private fun applyTicketFilter(template: TextTemplate) {
        // Set before the tags are re-copied, so the cells that share selectedTicketStatusId see
        // the new id.
        selectedTicketStatusId.value = template.id

        (containers.a[0].headerViewState as SubmittableRecyclerViewState<CommonTextTagCell>).e(
            (containers.a[0].headerViewState as SubmittableRecyclerViewState<CommonTextTagCell>)
                .a().map { tag ->
                    tag.copy(state = selectedTicketStatusId)
                },
            null
        )

        // Only ids 0 and 1 trigger a load; any other id still updates the header selection but
        // fetches nothing.
        when (template.id.toInt()) {
            // 이용권.
            0 -> {
                // 버튼을 통한 미사용 필터링 이용권 목록 노출.
                loadReservations(
                    position = 0,
                    filterTypes = listOf(TicketStatusEnums.UNUSED)
                )
            }

            1 -> {
                // 버튼을 통한 사용완료 필터링 이용권 목록 노출.
                loadReservations(
                    position = 0,
                    filterTypes = listOf(TicketStatusEnums.USED)
                )
            }
        }
    }

    /**
     * Looks up a status by its enum name and applies it as if its tag had been clicked; positions
     * other than 0 and 1 do nothing.
     */
    fun selectTabByName(position: Int, type: String) {
        when (position) {
            // 이용권
            0 -> {
                // If no ticket status has this name, indexOfFirst returns -1 and the text falls
                // back to empty. applyTicketFilter still runs and sets the selection to -1, and
                // its when matches no branch, so no load happens.
                TicketStatusEnums.makeTicketTabStatuses().firstOrNull { status ->
                    status.name.contentEquals(type)
                }.let { status ->
                    // 전달 할 이용권 필터 타입.
                    applyTicketFilter(
                        template = TextTemplate(
                            id = TicketStatusEnums.makeTicketTabStatuses().indexOfFirst { ticketStatus ->
                                ticketStatus.name.contentEquals(type)
                            }.toLong(),
                            text = status?.resourceIdToString(appContext) ?: "",
                            data = ""
                        )
                    )
                }
            }

            // 예약
            1 -> {
                // Unlike the ticket branch, an unknown name here changes nothing, because
                // updateTabSelection runs only when a status is found.
                ReservationStatusTabType.makeAllStatuses().firstOrNull { status ->
                    status.name.contentEquals(type)
                }.let { status ->
                    val index = ReservationStatusTabType.makeAllStatuses().indexOfFirst { reservationStatus ->
                        reservationStatus.name.contentEquals(type)
                    }
                    // 전달 할 예약 필터 타입.
                    if (status != null) {
                        updateTabSelection(
                            TextTemplate(
                                id = index.toLong(),
                                text = resourceManager.getString(status.stringResId),
                                data = ""
                            )
                        )
                    }
                }
            }
        }
    }

    // 탭 선택 상태 재구성.
    fun selectTab(position: Int) {
        // Rebuilds both cells with only the matching one selected; a position other than 0 or 1
        // leaves both unselected. This neither emits an event nor loads data.
        tabViewState.e(
            arrayListOf(
                CommonTabCell(
                    id = 0,
                    selected = if (position == 0) true else false,
                    title = resourceManager.getString(R.string.reservation_ticket_list_tab),
                    onClickCell = ::onClickTab,
                ),
                CommonTabCell(
                    id = 1,
                    selected = if (position == 1) true else false,
                    title = resourceManager.getString(R.string.reservation_appointment_status_tab),
                    onClickCell = ::onClickTab,
                )
            ), null
        )
    }

    private fun onClickTab(position: Int, cell: CommonTabCell) {
        // Only emits UPDATE_TAB with the tapped position; the selected cell is redrawn only when
        // selectTab is called.
        _state.value = ReservationEvent(ReservationEventType.UPDATE_TAB, position, null)
        // The tab's displayed title is sent as the tab name, so it follows the string resource
        // that was read when the cell was built.
        trackAttributionEvent(
            AttributionKeys.RESERVATION_UpperMenuBarClick,
            CommonTabProperty(tabName = cell.title)
        )
    }

    private fun onClickLoginAction() {
    }

    private fun onClickReservationHeader() {
    }

    /**
     * A reservation filter tag click goes through the same path as selectTabByName with position
     * 1.
     */
    private fun onClickReservationHeader(template: TextTemplate) {
        updateTabSelection(template)
    }

    /**
     * A ticket filter tag click goes through the same path as selectTabByName with position 0.
     */
    private fun onClickTicketHeader(template: TextTemplate) {
        applyTicketFilter(template)
    }

    private fun onLoadMore(id: Long) {
    }

    private fun onSwipeRefresh(id: Long) {
    }

    private fun onClickReservationCard(reservation: ReservationContent) {
    }

    private fun onClickReservationHospital(reservation: ReservationContent) {
    }

    private fun onClickReservationButton(reservation: ReservationContent) {
    }
}

/*
 * Loads tickets grouped by hospital for the selected ticket filter tab and binds them to the first
 * content container's list. On success, each hospital group becomes a card that holds its own
 * diff-managed list of at most three ticket cards. Each card is wired to the view model's click
 * handlers and the duplicate-reservation flag. The outer list is then submitted, and the
 * container's loading state is set from it. On failure, a one-button dialog shows the AuthError
 * details or a generic message.
 */
package reservation

import analysis.error.AuthError
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.PayloadTicketGroupByHospitalMap
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.reservation.TicketContentCard
import jalvitro.mobile.ui.component.reservation.TicketHospitalGroupContentCard
import jalvitro.mobile.ui.component.reservation.VerticalRecyclerViewReservationStateContainer
import app.list.DiffListManager

private suspend fun ReservationViewModel.ticketGroupListLoader() {
    // The cast throws if containers[0] holds any other container type.
    val v = contentStates.containers[0] as VerticalRecyclerViewReservationStateContainer
    val s = v.recyclerViewState
    // A null filter id falls back to tab index 0.
    val result = ticketsGroupByHospitalsUseCase.execute(
        TicketStatusEnums.getTabIndexStatus(ticketFilterId.value?.toInt() ?: 0)
    )
    //if use case is success... ->
    if(result.isSuccess) {
        //get payload
        val payload = result.getOrNull() as PayloadTicketGroupByHospitalMap
        //list of ticket groups by hospital
        val ticketGroupListItems = DataModelMapper.convert(payload)
        //create a variables.
        val filterId = ticketFilterId.value ?: 0
        // With no summary, duplicate reservations stay disallowed.
        val template = serviceSummary.value as MemberServiceSummaryTemplate?
        val reservationDuplicationAllow = template?.reservationDuplicationAllow ?: false

        //전체 card items
        val toTicketGroupCardListItems = ticketGroupListItems.map { ticketGroup ->
            val listItems = DiffListManager(HashDiffItemCallback())
                .apply {
                    // Every ticket is mapped before the cut, so a group with five tickets still
                    // shows only its first three cards.
                    submitList(
                        ticketGroup.tickets
                            .map {
                                TicketContentCard(it, true, ::onClickTicket)
                            }
                            .take(3)
                    )
                }

            // filterId is the raw ticket filter value, or 0 when none is set.
            TicketHospitalGroupContentCard(
                filterId = filterId,
                model = ticketGroup,
                ticketCardListHolder = listItems,
                onClickHospital = ::onClickHospital,
                onBook = ::onClickReservationCard,
                onClickAll = ::onClickAllTickets,
                reservationDuplicationAllow = reservationDuplicationAllow
            )
        }.apply {
            val curList = s.currentList.filterIsInstance<TicketHospitalGroupContentCard>()
            val isSame = curList.zip(this).all { it.first.template.hospitalId == it.second.template.hospitalId }
        }



        //bind
        s.submitList(toTicketGroupCardListItems)
        //bind list loading state.
        (contentStates.containers[0] as VerticalRecyclerViewReservationStateContainer)
            .updateListState(ListLoadingType.getListState(toTicketGroupCardListItems))
    }

    // A Result is either success or failure, so only one of the two blocks runs.
    if(result.isFailure) {
        //get throwable.
        val err = result.exceptionOrNull() as? AuthError

        // handle the failure case
        showOneButtonDialog(
            message = err?.details ?: resourceManager.getString(R.string.error_notify_unfamiliar_error_msg)
        )
    }
}

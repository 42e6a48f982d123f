package reservation

import analysis.error.AuthError
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.PayloadReservationMap
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ReservationStatusTabType
import jalvitro.mobile.ui.component.reservation.ReservationContentCard
import jalvitro.mobile.ui.component.reservation.VerticalRecyclerViewReservationStateContainer
import zendesk.logger.Logger

/**
 * Reloads the reservation tab, which is container 1, for the status of the selected filter tab. A
 * null filter means tab 0.
 */
private suspend fun ReservationViewModel.reservationListLoader(
    changeList: List<ReservationBasBasicVO> = emptyList(),
) {
    val v = contentStates.containers[1] as VerticalRecyclerViewReservationStateContainer
    val s = v.recyclerViewState

    var result = reservationsByStatusUseCase.execute(
        listOf(ReservationStatusTabType.getTabIndexStatus(reservationFilterId.value?.toInt() ?: 0))
    )

    //if use case is success... ->
    if(result.isSuccess) {

        //get payload reservations.
        val payloadReservations = result.getOrNull() as PayloadReservationMap

        //list of key data map.
        val keyDataMapItems = DataModelMapper.convert(payloadReservations)

        //key data map items that can convert to reservation content card
        val toReservationCardListItems = toContentCards(keyDataMapItems)

        //현재 리스트와 비교하여 모두 같으면 refresh 하지 않는다.
        val isSame = s.currentList
            .filterIsInstance<ReservationContentCard>().map { it.template.id } ==
            toReservationCardListItems.map { it.template.id }

        Logger.debug("changeList:$changeList")
        //bind
        s.submitList(toReservationCardListItems)
        //bind list loading state.
        (contentStates.containers[1] as VerticalRecyclerViewReservationStateContainer)
            .updateListState(ListLoadingType.getListState(toReservationCardListItems))
        //set pageable
        pageable = payloadReservations.pageable

        // Refreshes only when a card id differs from the card shown at that position.
        if(!isSame) {
            s.dispatchRefresh()
        }
    }

    // Shows the AuthError details when there are any, and the generic error message otherwise.
    if(result.isFailure) {
        val err = result.exceptionOrNull() as? AuthError
        // handle the failure case
        showOneButtonDialog(
            message = err?.details ?: resourceManager.getString(R.string.error_notify_unfamiliar_error_msg)
        )
    }
}

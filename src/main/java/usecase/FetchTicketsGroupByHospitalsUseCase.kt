package usecase

import app.api.TicketRepository
import app.usecase.TicketGroupFetcher
import jalvitro.mobile.domain.model.PayloadTicketGroupByHospitalMap
import jalvitro.mobile.domain.model.enums.TicketStatusEnums

/**
 * Loads the member's tickets grouped by hospital (the ticket tab of ReservationViewModel) through
 * [TicketGroupFetcher]: every failure, a server refusal included (AuthError), is a Result.failure.
 */
class FetchTicketsGroupByHospitalsUseCase(val repository: TicketRepository) {
    private val fetcher = TicketGroupFetcher(repository)

    /** The groups of tickets in [status]. */
    suspend fun execute(status: TicketStatusEnums): Result<PayloadTicketGroupByHospitalMap> =
        fetcher.loadTicketGroups(status)

    /** The groups of the first ticket tab's status (no filter chosen counts as tab 0). */
    suspend fun fetchTicketsGroupByHospitals(): Result<PayloadTicketGroupByHospitalMap> =
        execute(TicketStatusEnums.getTabIndexStatus(0))
}

/*
 * Fetches the next reservations page for the keyword through the owner's use case. On success it
 * updates the owner's pageable and appends the built cards, and a failed result leaves everything
 * unchanged.
 */
package reservation

import app.list.DiffListManager
import jalvitro.mobile.domain.model.DataModelMapper
import kotlinx.coroutines.CoroutineScope as G_2

class ReservationListLoader(
    private val owner: ReservationByHospitalViewModel,
    private val keyword: String
) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        val result = owner.reservationsNextUseCase.fetchReservationsNext(keyword)
        if (result.isSuccess) {
            val map = result.getOrThrow()
            val list = owner.buildReservationCards(
                DataModelMapper.convert(map)
            )
            owner.pageable = map.pageable
            val listManager: DiffListManager = owner.listAdapter
            // Concatenates the current items with the new cards, so earlier pages keep their
            // positions above the new page.
            listManager.submitList(listManager.currentList() + list, null)
        }
    }
}

/*
 * Holds a reservation repository reference and declares no methods.
 */
package app.usecase

import app.api.ReservationRepository

class ReservationListUseCase(private val repository: ReservationRepository) {
}

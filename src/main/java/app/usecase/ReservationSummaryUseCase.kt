/*
 * Keeps a reservation repository reference without declaring any methods.
 */
package app.usecase

import app.api.ReservationRepository

class ReservationSummaryUseCase(private val repository: ReservationRepository) {
}

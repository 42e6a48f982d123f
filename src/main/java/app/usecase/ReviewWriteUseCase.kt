/*
 * Holds a ReservationRepository in a public property and declares no methods.
 */
package app.usecase

import app.api.ReservationRepository

class ReviewWriteUseCase(
    val repository: ReservationRepository
) {

}

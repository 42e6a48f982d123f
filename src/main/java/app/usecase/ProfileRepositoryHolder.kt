/*
 * Wraps one reservation repository so it can be passed as a single dependency.
 */
package app.usecase

import app.api.ReservationRepository

class ProfileRepositoryHolder(
    val repository: ReservationRepository
)

/*
 * Holds the given ReservationRepository as a read-only public property.
 */
package app.usecase

import app.api.ReservationRepository

class SearchRepositoryHolder(val repository: ReservationRepository)

/*
 * Wraps one verification repository so it can be passed as a single dependency.
 */
package app.usecase

import app.api.VerificationRepository

class TicketRepositoryHolder2(
    val repository: VerificationRepository
)

package app.usecase

import app.repository.EventRepository

/**
 * Holds one EventRepository, exposed read-only as repository; no logic here.
 */
class EventSearchRepositoryHolder(
  val repository: EventRepository
)

/*
 * Holds an EventRepository in a read-only property and adds no behaviour.
 */
package app.usecase

import app.api.EventRepository

class EventSearchRepositoryHolder(
  val repository: EventRepository
)

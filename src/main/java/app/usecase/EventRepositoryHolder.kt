/*
 * Holds a single AuthRepository instance, imported under the alias AccountRepository.
 */
package app.usecase

import app.api.AuthRepository as AccountRepository

class EventRepositoryHolder(val repository: AccountRepository)

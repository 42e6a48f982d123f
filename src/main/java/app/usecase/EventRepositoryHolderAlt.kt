/*
 * Holds one AuthRepository instance, imported here under the alias AccountRepository.
 */
package app.usecase

import app.api.AuthRepository as AccountRepository

class EventRepositoryHolderAlt(val repository: AccountRepository)

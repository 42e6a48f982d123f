/*
 * Holds an AccountRepository for callers and declares no behavior of its own.
 */
package app.usecase

import app.api.AuthRepository as AccountRepository

class EventRepositoryUseCase(val repository: AccountRepository)

/*
 * Holds an AccountRepository as a public property and declares no methods.
 */
package app.usecase

import app.api.AuthRepository as AccountRepository

class EventUseCase(val repository: AccountRepository)

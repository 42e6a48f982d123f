/*
 * Holds an AccountRepository2 as a public property and declares no methods.
 */
package app.usecase

import app.api.MyRepository as AccountRepository2

class ExpiringPointsUseCase(val repository: AccountRepository2)

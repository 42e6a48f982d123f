/*
 * Holds a single MyRepository instance under the alias AccountRepository2.
 */
package app.usecase

import app.api.MyRepository as AccountRepository2

class AccountRepositoryHolder(val repository: AccountRepository2)

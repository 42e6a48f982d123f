/*
 * Holds an AuthRepository in a read-only property and adds no behaviour.
 */
package app.usecase

import app.api.AuthRepository

class RepositoryHolderF4(val repository: AuthRepository)

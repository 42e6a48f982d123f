/*
 * Holds an AuthRepository for callers and declares no behavior of its own.
 */
package app.usecase

import app.api.AuthRepository

class ResourceRepositoryUseCase(val repository: AuthRepository)

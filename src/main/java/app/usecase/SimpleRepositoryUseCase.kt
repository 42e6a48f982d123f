/*
 * Holds a SetupRepository for callers and declares no behavior of its own.
 */
package app.usecase

import app.api.SetupRepository

class SimpleRepositoryUseCase(val repository: SetupRepository)

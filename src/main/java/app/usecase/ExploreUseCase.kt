/*
 * Holds an ExploreRepository for callers and declares no behavior of its own.
 */
package app.usecase

import jalvitro.mobile.domain.repository.ExploreRepository

class ExploreUseCase(
    val repository: ExploreRepository,
)

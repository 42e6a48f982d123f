package app.usecase

import jalvitro.mobile.domain.repository.ExploreRepository

/**
 * Holds the repository for the use case provider; no evidence beyond DomainUseCaseModule (which only constructs it
 * from the repository), so it adds no behaviour of its own.
 */
class ExploreRepositoryHolder(val repository: ExploreRepository)

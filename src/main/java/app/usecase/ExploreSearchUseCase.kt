/*
 * Keeps an ExploreRepository for callers to reach; no methods are declared here.
 */
package app.usecase

import jalvitro.mobile.domain.repository.ExploreRepository

class ExploreSearchUseCase(
    val repository: ExploreRepository
) {

}

/*
 * Exposes an ExploreRepository as its only member, with no methods of its own.
 */
package app.usecase

import jalvitro.mobile.domain.repository.ExploreRepository

class ExploreFeedUseCase(
    val repository: ExploreRepository
) {

}

/*
 * Holds an ExploreRepository in a public property and declares no methods.
 */
package app.usecase

import jalvitro.mobile.domain.repository.ExploreRepository

class ExploreBannerUseCase(
    val repository: ExploreRepository
) {

}

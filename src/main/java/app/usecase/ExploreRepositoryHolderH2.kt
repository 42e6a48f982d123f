/*
 * Holds an ExploreRepository in a read-only property and adds no behaviour.
 */
package app.usecase

import jalvitro.mobile.domain.repository.ExploreRepository

class ExploreRepositoryHolderH2(
  val repository: ExploreRepository,
)

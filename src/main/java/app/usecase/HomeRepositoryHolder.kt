/*
 * Holds a single HomeRepository instance for passing around as one value.
 */
package app.usecase

import jalvitro.mobile.domain.repository.HomeRepository

class HomeRepositoryHolder(val repository: HomeRepository)

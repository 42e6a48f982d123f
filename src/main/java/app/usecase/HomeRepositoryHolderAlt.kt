/*
 * Holds one HomeRepository instance, the same shape as HomeRepositoryHolder.
 */
package app.usecase

import jalvitro.mobile.domain.repository.HomeRepository

class HomeRepositoryHolderAlt(val repository: HomeRepository)

/*
 * Holds one HomeRepository instance, the same shape as the other holders.
 */
package app.usecase

import jalvitro.mobile.domain.repository.HomeRepository

class HomeRepositoryHolderTwo(val repository: HomeRepository)

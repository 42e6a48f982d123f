/*
 * Holds a publicly exposed, injected MembersRepository and defines no operations.
 */
package app.usecase

import app.api.MembersRepository
import javax.inject.Inject

class NetworkUseCase @Inject constructor(
    val repository: MembersRepository,
)

/*
 * Injectable holder of a private ReportRepository; it defines no operations.
 */
package app.usecase

import app.api.ReportRepository
import javax.inject.Inject

class RepositoryUseCase @Inject constructor(
    private val repository: ReportRepository,
)

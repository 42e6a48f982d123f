package app.usecase

import app.api.ReportRepository

/**
 * Gives the screen the repository it reports (blocks) a member through.
 */
class ReportMembersUseCase(
    val repository: ReportRepository
)

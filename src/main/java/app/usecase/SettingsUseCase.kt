/*
 * The class keeps a private ReportRepository reference and defines no members of its own.
 */
package app.usecase

import app.api.ReportRepository

class SettingsUseCase(private val repository: ReportRepository)

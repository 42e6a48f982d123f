/*
 * Keeps a report repository privately and exposes no members.
 */
package app.usecase

import app.api.ReportRepository

class ReportUseCase(private val repository: ReportRepository) {
}

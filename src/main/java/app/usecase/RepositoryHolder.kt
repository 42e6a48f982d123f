/*
 * Holds a ReportRepository as a public read-only property.
 */
package app.usecase

import app.api.ReportRepository

class RepositoryHolder(val repository: ReportRepository)

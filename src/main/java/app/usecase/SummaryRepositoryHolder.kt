/*
 * Wraps one scrap repository so it can be passed as a single dependency.
 */
package app.usecase

import app.api.ScrapRepository

class SummaryRepositoryHolder(
    val repository: ScrapRepository
)

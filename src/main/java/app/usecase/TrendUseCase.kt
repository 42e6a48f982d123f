/*
 * Keeps a ReviewRepository for callers to reach; no methods are declared here.
 */
package app.usecase

import app.api.ReviewRepository

class TrendUseCase(
    val repository: ReviewRepository
) {

}

/*
 * Holds a scrap repository reference and declares no methods.
 */
package app.usecase

import app.api.ScrapRepository

class MyReviewsUseCase(private val repository: ScrapRepository) {
}

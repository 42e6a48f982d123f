/*
 * Holds a private ReviewRepository but declares no members that read it.
 */
package app.usecase

import app.api.ReviewRepository

class ZeroUseCase(
    private val repository: ReviewRepository,
) {
}

/*
 * Exposes a ReviewRepository as its only member, with no methods of its own.
 */
package app.usecase

import app.api.ReviewRepository

class TimelineUseCase(
    val repository: ReviewRepository
) {

}

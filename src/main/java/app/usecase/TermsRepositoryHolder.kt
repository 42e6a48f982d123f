package app.usecase

import app.repository.ReviewDataSource

/**
 * Exposes the repository as a public val; the empty body adds nothing.
 */
class TermsRepositoryHolder(val repository: ReviewDataSource) {

}

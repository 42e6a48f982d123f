/*
 * Holds the given ReviewRepository as a read-only property, with an empty class body.
 */
package app.usecase

import app.api.ReviewRepository

class TermsRepositoryHolder(val repository: ReviewRepository) {

}

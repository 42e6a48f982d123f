/*
 * Holds a single ReviewRepository instance for passing around as one value.
 */
package app.usecase

import app.api.ReviewRepository

class ServiceRepositoryHolder(val repository: ReviewRepository)

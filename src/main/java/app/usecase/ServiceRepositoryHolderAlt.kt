/*
 * Holds one ReviewRepository instance, the same shape as ServiceRepositoryHolder.
 */
package app.usecase

import app.api.ReviewRepository

class ServiceRepositoryHolderAlt(val repository: ReviewRepository)
